/*
 * Checks the stored user rights for the alert report right and, when it is missing, tells the user
 * with a long toast. The rights come from AppPreferences, so the check reflects what the last
 * login stored.
 */
package app.prefs

import android.content.Context
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.taltator.gpstrackindia.R

/** Whether the logged-in user may open the alert report (right "1212", as MainActivity checks). */
object ReportAccess {
    private const val ALERT_REPORT_RIGHT = "1212"

    fun hasAccess(context: Context): Boolean =
        AppPreferences.getInstance(context).userRights.contains(ALERT_REPORT_RIGHT)

    /** The right is granted on the server, so the user is told to ask for it there. */
    fun requestAccess(activity: FragmentActivity) {
        Toast.makeText(activity, R.string.report_access_required, Toast.LENGTH_LONG).show()
    }
}
