package app.prefs

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.google.android.material.snackbar.Snackbar

/**
 * The app's helpers for the keyboard and messages. An instance carries the context the device
 * information is read from.
 */
class KeyboardUtils(val context: Context) {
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
