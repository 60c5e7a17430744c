/*
 * Keeps fixed keys and screen tags that the screens pass to each other, plus a flag for how a
 * location is shared. It also reads the server-granted rights from AppPreferences through the
 * application instance, so callers need no context of their own.
 */
package app.prefs

import com.taltator.flitrack.vts.extra.VTSApplication
import utils.Constants

/** Fixed settings of the screens. */
object AppSettings {
    /**
     * Starts as false, so sharing counts as one-time until setShareMode is called. The object
     * lives as long as the process, so the choice does not survive a restart.
     */
    private var shareMode = false

    /** Argument (true) of the vehicle status list when a dashboard tile opened it. */
    fun getFromDashboardKey(): String = "fromDashboard"

    /** The tag MainActivity.showScreen opens the vehicle status list under. */
    fun getStatusListScreen(): String = Constants.user_vehicleStatus

    /** Intent extra (true) of the support screen: open the support portal's sign-in page instead of the support page. */
    fun getSupportPortalExtraKey(): String = "supportPortal"

    /** Whether a vehicle's location is shared continuously (true) or once. */
    fun setShareMode(shareMode: Boolean) {
        this.shareMode = shareMode
    }

    /** The rights the server granted the logged-in user (e.g. "1449": fuel). */
    fun getFeatures(): List<String> = AppPreferences.getInstance(VTSApplication.getInstance()).userRights
}
