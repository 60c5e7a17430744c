/*
 * Walks the app screen by screen in a loop. For each intent it builds and sets up the activity,
 * types any given properties into it, then advances the main looper in 100 ms slices, with short
 * real-time sleeps between them, until the screen starts another activity or finishes. It then
 * prints the screen and follows the started intent. The walk stops after ten screens or at an
 * intent with no component. The text dump recurses through the view tree and keeps only views that
 * are shown on screen.
 */
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.taltator.flitrack.vts.main.Activation
import com.taltator.flitrack.vts.main.LoginActivity
import com.taltator.flitrack.vts.main.OtpActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.TestServer
import java.time.Duration

/**
 * Starts the app in its host: starts the tracking-server stand-in (the app's server list points
 * at it), launches the manifest's launcher activity under Robolectric, lets the main looper run,
 * and prints each screen it reaches (its activity and the text of its visible views). The system
 * properties key, user, password and otp, when given, are typed into the activation, login and
 * OTP screens and their buttons pressed. Run with: mvn -B test -Dtest=StartApp
 * (e.g. -Dkey=TRACKDEMO -Duser=demo -Dpassword=demo123).
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        println("== Tracking server: ${TestServer.start()}")
        val app = RuntimeEnvironment.getApplication()
        // Null when the package has no launcher activity, in which case no screen is opened.
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var screens = 0
        while (intent != null && screens < 10) {
            @Suppress("UNCHECKED_CAST")
            val activityClass = Class.forName(intent.component!!.className) as Class<out Activity>
            val activity = Robolectric.buildActivity(activityClass, intent).setup().get()
            screens++
            intent = null
            type(activity)
            // Up to 10 s of the app's time for the screen to do its work and open the next one;
            // the server's answers arrive on other threads in real time.
            for (step in 1..100) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                intent = shadowOf(activity).nextStartedActivity
                // A finishing screen also ends the wait; with no started intent, the outer loop
                // then stops.
                if (intent != null || activity.isFinishing) break
                // A real-time pause, so replies from the server threads can arrive before the next
                // slice.
                Thread.sleep(20)
            }
            print(activity)
            if (intent?.component == null) intent = null
        }
    }

    /** Types the given properties into the screen's fields and presses its button. */
    private fun type(activity: Activity) {
        val key = System.getProperty("key")
        val user = System.getProperty("user")
        val password = System.getProperty("password")
        val otp = System.getProperty("otp")
        when {
            activity is Activation && key != null -> {
                activity.binding.etActivationKey.setText(key)
                activity.binding.btnActivate.performClick()
            }

            // The login fields are filled only while the login layout is shown, so a login screen
            // showing something else is left alone.
            activity is LoginActivity && user != null && password != null && activity.binding.layoutLogin.isShown -> {
                activity.binding.etUserName.setText(user)
                activity.binding.etPassword.setText(password)
                activity.binding.btnLogin.performClick()
            }

            activity is OtpActivity && otp != null -> {
                activity.binding.etOtp.setText(otp)
                activity.binding.btnSubmit.performClick()
            }
        }
    }

    private fun print(activity: Activity) {
        println("== Screen: ${activity.javaClass.name}")
        texts(activity.window.decorView).ifEmpty { listOf("(no text)") }.forEach { println("   $it") }
        // The latest dialog any screen created; it is printed only if it is still showing.
        val dialog: Dialog? = ShadowDialog.getLatestDialog()
        if (dialog != null && dialog.isShowing) {
            println("   -- dialog:")
            texts(dialog.window!!.decorView).forEach { println("   $it") }
        }
    }

    /** The text of every shown TextView under [view]; an empty field shows its hint in [brackets]. */
    private fun texts(view: View): List<String> {
        // isShown is false when the view or any of its ancestors is hidden, so a hidden group is
        // skipped along with its whole subtree.
        if (!view.isShown) return emptyList()
        if (view is ViewGroup) return (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        if (view !is TextView) return emptyList()
        // As the screen shows it: a password field's text masked.
        val text = (view.transformationMethod?.getTransformation(view.text, view) ?: view.text)?.toString().orEmpty()
        return when {
            // Field text is bracketed, e.g. an edit field holding demo prints [demo].
            text.isNotBlank() -> listOf(if (view is EditText) "[$text]" else text)
            view is EditText && !view.hint.isNullOrBlank() -> listOf("[${view.hint}]")
            else -> emptyList()
        }
    }
}
