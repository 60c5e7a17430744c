/*
 * An instance records the device description into a static field once per main-screen start.
 * Static helpers hide the keyboard, test text fields and strings, and ask Play for a rating
 * prompt.
 */
package utils

import android.app.Activity
import android.content.Context
import android.os.Build
import android.view.View
import android.widget.EditText
import app.prefs.KeyboardUtils
import com.google.android.play.core.review.ReviewManagerFactory

/** Small helpers shared by the screens. */
class Utils(private val context: Context) {

    /**
     * Records the device and app description that requests send as their mobile info. Runs on
     * every start of the main screen, so it follows app updates.
     */
    fun initialize() {
        // Looks up the app's own package, so the version read is the installed one.
        val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        // Joined as maker and model, then the Android release, then app with the version name,
        // separated by commas.
        mobileInfo = "${Build.MANUFACTURER} ${Build.MODEL}, Android ${Build.VERSION.RELEASE}, " +
                "app ${packageInfo.versionName}"
    }

    companion object {
        /** Set by initialize; empty until then. */
        var mobileInfo: String = ""
            /**
             * Writable only inside this class, by initialize.
             */
            private set

        @JvmStatic
        fun hideKeyboard(context: Context, view: View) {
            KeyboardUtils.hideKeyboard(context, view)
        }

        /** True when the field's raw text holds a space anywhere. */
        @JvmStatic
        fun isSpaceExist(editText: EditText): Boolean = editText.text.toString().contains(" ")

        /**
         * False for both null and an empty string; whitespace-only text counts as not empty.
         */
        @JvmStatic
        fun isNotEmpty(value: String?): Boolean = !value.isNullOrEmpty()

        /**
         * Asks Google Play for its in-app rating prompt. Play decides whether it shows, so calling
         * this on every start is safe.
         */
        @JvmStatic
        fun saveAppRating(activity: Activity) {
            val reviewManager = ReviewManagerFactory.create(activity)
            // Runs asynchronously. The flow launches only when the request succeeds, and a failed
            // request is dropped without notice.
            reviewManager.requestReviewFlow().addOnCompleteListener { request ->
                if (request.isSuccessful) {
                    reviewManager.launchReviewFlow(activity, request.result)
                }
            }
        }
    }
}
