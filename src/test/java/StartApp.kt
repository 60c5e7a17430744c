import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * Starts the app in its host: launches the manifest's launcher activity under Robolectric, lets
 * the main looper run, and prints each screen it reaches (its activity and the text of its
 * visible views). Run with: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var screens = 0
        while (intent != null && screens < 10) {
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(intent.component!!.className) as Class<out Activity>
            val activity = Robolectric.buildActivity(cls, intent).setup().get()
            screens++
            intent = null
            // Up to 10 s of the app's time for the screen to do its work and open the next one.
            for (second in 1..10) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
                intent = shadowOf(activity).nextStartedActivity
                if (intent != null || activity.isFinishing) break
            }
            print(activity)
            if (intent?.component == null) intent = null
        }
    }

    private fun print(activity: Activity) {
        println("== Screen: ${activity.javaClass.name}")
        texts(activity.window.decorView).ifEmpty { listOf("(no text)") }.forEach { println("   $it") }
        val dialog: Dialog? = ShadowDialog.getLatestDialog()
        if (dialog != null && dialog.isShowing) {
            println("   -- dialog:")
            texts(dialog.window!!.decorView).forEach { println("   $it") }
        }
    }

    /** The text of every shown TextView under [view]; an empty field shows its hint in [brackets]. */
    private fun texts(view: View): List<String> {
        if (!view.isShown) return emptyList()
        if (view is ViewGroup) return (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        if (view !is TextView) return emptyList()
        val text = view.text?.toString().orEmpty()
        return when {
            text.isNotBlank() -> listOf(if (view is EditText) "[$text]" else text)
            view is EditText && !view.hint.isNullOrBlank() -> listOf("[${view.hint}]")
            else -> emptyList()
        }
    }
}
