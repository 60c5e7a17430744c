/*
 * Object that gives the login screen a set-up step taking its activity.
 */
package setup

import android.app.Activity

/**
 * The Flitrack build's own set-up of the login screen, run only when the app's
 * package is com.taltator.flitrack.vts (never in this build).
 */
object FlitrackSetup {
    fun setup(activity: Activity) {
    }
}
