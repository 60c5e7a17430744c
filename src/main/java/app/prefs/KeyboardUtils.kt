/*
 * Small helpers for the screens. The instance properties describe the device and the installation,
 * read from the given context. The companion's static helpers hide the keyboard, reformat server
 * dates, interpolate and measure map positions with SphericalUtil, check permissions and show
 * snackbars. getFormattedDate feeds convertDateFormat with the server format, and
 * getIntermediatePoints uses STEPS to space out a marker's animated moves. Nothing is shared
 * between calls except the context.
 */
package app.prefs

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.SphericalUtil
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import android.os.Build
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.google.android.material.snackbar.Snackbar
import com.taltator.flitrack.vts.widgets.daterange.DateRangeSelectView

/**
 * The app's helpers for the keyboard and messages. An instance carries the context the device
 * information is read from.
 */
class KeyboardUtils(val context: Context) {
    /** The id this installation is known by (kept across logouts). */
    val deviceId: String
        get() = AppPreferences.getInstance(context).uniqueId

    /** The app's version name, which the server compares with its minimum. */
    val appVersion: String
        get() = context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""

    val packageName: String
        get() = context.packageName

    val deviceType: String
        get() = "ANDROID"

    /** Maker, model and Android version, e.g. "Google Pixel 7, Android 14". */
    val mobileInfo: String
        get() = "${Build.MANUFACTURER} ${Build.MODEL}, Android ${Build.VERSION.RELEASE}"

    /**
     * These helpers are called statically, with no instance needed.
     */
    companion object {
        fun hideKeyboard(context: Context, view: View) {
            // The window token ties the request to the window that holds the view. Flag 0 hides
            // the keyboard whether the user or the code opened it.
            val manager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            manager.hideSoftInputFromWindow(view.windowToken, 0)
        }

        /** Steps a vehicle's marker takes between two positions. */
        private const val STEPS = 10

        /** A server date and time ([value]) in [pattern]. */
        fun getFormattedDate(pattern: String, value: String): String = convertDateFormat(DateRangeSelectView.SERVER_FORMAT, value, pattern)

        /** [value], read with [oldPattern], written with [newPattern]. */
        fun convertDateFormat(oldPattern: String, value: String, newPattern: String): String =
            SimpleDateFormat(newPattern, Locale.ENGLISH).format(SimpleDateFormat(oldPattern, Locale.ENGLISH).parse(value)!!)

        /** People and personal trackers are drawn upright, whatever their heading. */
        fun isNonRotatingType(vehicleType: String?): Boolean = vehicleType in listOf("Male", "Female", "Personal Tracker")

        /** The points a marker passes from [from] to [to], [to] included, in equal steps. */
        fun getIntermediatePoints(from: LatLng?, to: LatLng?): ArrayList<LatLng> {
            val points = ArrayList<LatLng>()
            // A missing end gives an empty list, so the caller has nothing to animate.
            if (from == null || to == null) return points
            // step runs from 1 to STEPS. With STEPS = 10 the fractions are 0.1, 0.2 … 1.0, so the
            // start point is left out and the tenth point equals to.
            for (step in 1..STEPS) points.add(SphericalUtil.interpolate(from, to, step.toDouble() / STEPS))
            return points
        }

        fun getCurrentCalendar(context: Context): Calendar = Calendar.getInstance()

        /**
         * An empty array passes, because all is true when there are no elements. A single denied
         * permission makes the whole check false.
         */
        fun hasPermissions(context: Context, permissions: Array<String>): Boolean =
            permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }

        /** Kilometres between two positions. */
        fun distance(lat1: Double, lat2: Double, lon1: Double, lon2: Double): Double =
            SphericalUtil.computeDistanceBetween(LatLng(lat1, lon1), LatLng(lat2, lon2)) / 1000

        /** The heading from [from] to [to], in degrees from north (-180 to 180). */
        fun bearing(from: LatLng?, to: LatLng?): Float = SphericalUtil.computeHeading(from, to).toFloat()

        /** A message shown at the bottom of the screen that holds [view]. */
        fun showMessage(view: View, message: String) {
            // Snackbar.make walks up from view to a suitable parent, so any view on the screen
            // will do.
            Snackbar.make(view, message, Snackbar.LENGTH_LONG).show()
        }
    }
}
