package com.taltator.flitrack.vts.extra;

import android.app.Application;

/**
 * The application object the manifest names. It is reachable statically for the code that has no
 * context of its own (app.prefs.AppSettings).
 */
public class VTSApplication extends Application {
    private static VTSApplication instance;

    public static VTSApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
