package app.prefs

import android.content.Context
import android.os.Build
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.google.android.material.snackbar.Snackbar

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

    companion object {
        fun hideKeyboard(context: Context, view: View) {
            val manager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            manager.hideSoftInputFromWindow(view.windowToken, 0)
        }

        /** A message shown at the bottom of the screen that holds [view]. */
        fun showMessage(view: View, message: String) {
            Snackbar.make(view, message, Snackbar.LENGTH_LONG).show()
        }
    }
}
