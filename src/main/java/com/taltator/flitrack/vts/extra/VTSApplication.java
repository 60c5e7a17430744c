package com.taltator.flitrack.vts.extra;

import android.app.Application;

/**
 * The application object the manifest names; the app keeps no process-wide state of its own.
 */
public class VTSApplication extends Application {
}
