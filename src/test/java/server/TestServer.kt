/*
 * Runs one local HTTP tracking server per test JVM and gives tests a JUnit rule that drives the
 * app against it. TestServer starts the server on first use and records its URL and the app's
 * server list in system properties, and the listener does this before any test runs.
 * TrackingServerRule resets the API client and the stale library singletons before each test, and
 * drains the requests still in flight after it. Its helpers write activation and login settings,
 * walk the login screen, pick dates and open screens. Answers come back on other threads, so the
 * helpers poll the main looper through waitFor until a condition holds.
 */
package server

import adapters.DrawerAdapter
import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.prefs.AppPreferences
import com.sun.net.httpserver.HttpServer
import com.taltator.flitrack.vts.main.LoginActivity
import com.taltator.flitrack.vts.main.MainActivity
import com.taltator.flitrack.vts.main.SingleVehicleActivity
import com.taltator.flitrack.vts.models.LiveTrackingItem
import com.taltator.gpstrackindia.R
import network.ApiClient
import okhttp3.OkHttpClient
import org.junit.rules.ExternalResource
import org.junit.runner.Description
import org.junit.runner.notification.RunListener
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import retrofit2.Retrofit
import java.lang.reflect.Proxy
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.util.Calendar

/**
 * One tracking-server stand-in for the whole test JVM, and the app's server list pointed at it.
 *
 * BuildConfig.SERVER_URL_ARRAY reads the system property vts.server.urls once, when Robolectric's
 * class loader (which may serve several test classes) first loads it, so the property must be set
 * before any test runs: [TrackingServerListener] does that at the start of the run. The server
 * and the list live in system properties, which every class loader of the JVM shares, so the
 * first caller starts the server and the others find it.
 */
object TestServer {
    /**
     * These are system-property keys: one holds the running server's URL, the other the
     * comma-separated server list the app reads.
     */
    private const val SERVER = "vts.test.server"
    private const val SERVER_URLS = "vts.server.urls"

    /** The stand-in's base URL; starts it (once per JVM) when it is not running yet. */
    @JvmStatic
    fun start(): String = synchronized(System.getProperties()) {
        // If the property is already set, another caller has started the server and its URL is
        // returned as it is.
        System.getProperty(SERVER) ?: TrackingServer().start().also { url ->
            System.setProperty(SERVER, url)
            // The list starts with an address that refuses connections, so the app walks on to
            // the next server as it would past a server that is down.
            System.setProperty(SERVER_URLS, "${closedPortUrl()},$url")
        }
    }

    /** The address at the head of the server list, where nothing listens. */
    val refusedUrl: String
        get() = start().let { System.getProperty(SERVER_URLS).split(",").first() }

    /**
     * Binds a free loopback port and closes it straight away, so connections to that URL are
     * refused.
     */
    private fun closedPortUrl(): String =
        ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { "http://127.0.0.1:${it.localPort}/" }
}

/** Starts the stand-in before the first test (surefire's `listener` property names this class). */
class TrackingServerListener : RunListener() {
    /**
     * Runs once at the start of the whole run, before any test class is loaded.
     */
    override fun testRunStarted(description: Description?) {
        TestServer.start()
    }
}

/**
 * The stand-in for one test: the API client starts afresh, and the helpers store what activation
 * and login leave in the app's settings, wait for the app's requests to be answered, and read
 * what a screen shows.
 */
class TrackingServerRule : ExternalResource() {
    /**
     * Every read goes through start, which only starts the server on the first call.
     */
    val url: String get() = TestServer.start()
    val refusedUrl: String get() = TestServer.refusedUrl
    /**
     * This is read afresh each time, so it belongs to the current test's Application.
     */
    val prefs: AppPreferences get() = AppPreferences.getInstance(RuntimeEnvironment.getApplication())

    override fun before() {
        TestServer.start()
        // Resetting makes the client build its service again for this test.
        ApiClient.reset()
        // Library singletons outlive a test in Robolectric's reused class loader: the view-model
        // factory would hand the previous test's Application to AndroidViewModels, and the
        // Snackbar queue would wait for the previous test's message to go.
        for ((type, field) in listOf(
            ViewModelProvider.AndroidViewModelFactory::class.java to "sInstance",
            Class.forName("com.google.android.material.snackbar.SnackbarManager") to "snackbarManager"
        )) {
            // Clearing these static fields by reflection makes the libraries create new instances
            // on their next use.
            type.getDeclaredField(field).apply { isAccessible = true }.set(null, null)
        }
    }

    /**
     * Answers still on their way when a test ends would reach the main looper in the next test's
     * set-up, before its Application exists: the screens' requests are let finish, and their
     * answers handled, in this test.
     */
    override fun after() {
        // This runs before the reset because it counts running calls through the client's current
        // service.
        finishRequests()
        ApiClient.reset()
        // The servers made by answering are stopped with no delay.
        answeringServers.forEach { it.stop(0) }
    }

    /** Lets the app's requests still running finish, and handles their answers. */
    fun finishRequests() {
        // The wait is capped at 10 s, and when the cap is reached it returns without failing.
        val end = System.currentTimeMillis() + 10_000
        do {
            // The count is taken before the sleep and idle, and checked again after. The loop
            // therefore ends only when no call was running on either side of handling the answers,
            // and an answer that starts a new request keeps it going.
            val busy = runningCalls() > 0
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        } while ((busy || runningCalls() > 0) && System.currentTimeMillis() < end)
    }

    private val answeringServers = ArrayList<HttpServer>()

    /** The base URL of a server, for this test, that answers every request with [json]. */
    fun answering(json: String): String {
        // Port 0 lets the system choose a free loopback port, and backlog 0 uses the default.
        val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        http.createContext("/") { exchange ->
            val bytes = json.toByteArray()
            exchange.responseHeaders.set("Content-Type", "application/json")
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            // Every path gets the same JSON with status 200 and an exact content length.
            exchange.responseBody.use { it.write(bytes) }
        }
        http.start()
        answeringServers += http
        return "http://127.0.0.1:${http.address.port}/"
    }

    /** The requests the app's API client is waiting on now. */
    private fun runningCalls(): Int {
        // Reads the private static apiService. Null means no client has been built yet, so nothing
        // can be running.
        val service = ApiClient::class.java.getDeclaredField("apiService").apply { isAccessible = true }.get(null) ?: return 0
        // The service is a Retrofit proxy, and its invocation handler holds the Retrofit instance
        // in a field found by its type.
        val handler = Proxy.getInvocationHandler(service)
        val retrofit = handler.javaClass.declaredFields.first { it.type == Retrofit::class.java }
            .apply { isAccessible = true }.get(handler) as Retrofit
        // The call factory is cast to OkHttpClient, whose dispatcher counts the asynchronous calls
        // in flight.
        return (retrofit.callFactory() as OkHttpClient).dispatcher().runningCallsCount()
    }

    /** The settings a check of activation key TRACKDEMO (data.json) stores. */
    fun activate() {
        // These point the app's base URL at the local server, with the settings an activation
        // check stores.
        prefs.setActivationKey("TRACKDEMO")
        prefs.setBaseUrl(url)
        prefs.setServerName("Track India Demo")
        prefs.setProjectId("16")
    }

    /** An activated app whose user logged in before: the next start logs in with these. */
    fun logIn(userName: String, password: String) {
        // Unlike signIn, this only writes settings and opens no screen.
        activate()
        prefs.setUserName(userName)
        prefs.setPassword(password)
        prefs.setLoggedIn(true)
    }

    /** Logs [userName] in on the login screen, as a user does: the session the main screen then has. */
    fun signIn(userName: String, password: String) {
        activate()
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.binding.etUserName.setText(userName)
        login.binding.etPassword.setText(password)
        // After the click, the helper waits for either a started screen or a showing alert. If an
        // alert shows, its negative button is the one pressed.
        login.binding.btnLogin.performClick()
        // An account with an expired vehicle is told so first: OK goes on.
        waitFor("the login") { shadowOf(login).peekNextStartedActivity() != null || (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }?.getButton(DialogInterface.BUTTON_NEGATIVE)?.performClick()
        // This consumes the login screen's started intent, so later peeks see only newer screens.
        nextActivity(login)
    }

    /** In the date dialog showing, the day [daysAgo] days before today, confirmed. */
    fun pickDay(daysAgo: Int) {
        // One day ago is today minus one day, rolling back month and year as Calendar does.
        val day = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -daysAgo) }
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // Calendar.MONTH is zero-based, which is what DatePickerDialog.updateDate expects.
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH))
        // The latest dialog must be the date picker or the cast fails; the positive button
        // confirms the date.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    /** The screen of the signed-in user's vehicle [id] ([number]), as live tracking opens it, once its tooltip has come. */
    fun vehicleScreen(id: Int, number: String): SingleVehicleActivity {
        // The tooltip model carries the id, number, a vehicle type and coordinates, the way live
        // tracking passes them.
        val intent = Intent(RuntimeEnvironment.getApplication(), SingleVehicleActivity::class.java)
            .putExtra("openTooltipModel", LiveTrackingItem(id, number, "Car", 18.52, 73.84))
        val screen = Robolectric.buildActivity(SingleVehicleActivity::class.java, intent).setup().get()
        // The tooltip showing the requested number is the sign that the vehicle's data has
        // arrived.
        waitFor("the tooltip") { screen.binding.panelTooltip.tvVehicleNumber.text.toString() == number }
        return screen
    }

    /** The titles of [main]'s drawer items, in order. */
    fun drawerTitles(main: MainActivity): List<String?> {
        val menu = main.findViewById<RecyclerView>(R.id.rv_drawer).adapter as DrawerAdapter
        return (0 until menu.itemCount).map { menu.getItemName(it) }
    }

    /** Runs the main looper until [condition] holds (server answers arrive on other threads). */
    fun waitFor(what: String = "the app", condition: () -> Boolean) {
        // Unlike finishRequests, running past 10 s here fails the test with the name of the wait.
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            // The looper is idled before each check, so answers posted from network threads are
            // handled first.
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "Timed out waiting for $what" }
            Thread.sleep(5)
        }
    }

    /** The next screen [activity] opens, once it has opened one. */
    fun nextActivity(activity: Activity): Intent {
        waitFor("${activity.javaClass.simpleName} to open a screen") {
            shadowOf(activity).peekNextStartedActivity() != null
        }
        // The peek leaves the intent in place, and nextStartedActivity then removes and returns
        // it.
        return shadowOf(activity).nextStartedActivity
    }

    /** The text of the latest message (Snackbar) [activity] shows, or null. */
    fun message(activity: Activity): String? {
        shadowOf(Looper.getMainLooper()).idle()
        // Searches the whole decor view for snackbar texts and takes the last one found as the
        // latest.
        return texts(activity.window.decorView, com.google.android.material.R.id.snackbar_text).lastOrNull()
    }

    /** The dialog showing now, once one shows. */
    fun dialog(): AlertDialog {
        waitFor("a dialog") { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    /** The message of [dialog]. */
    fun text(dialog: AlertDialog): String = dialog.findViewById<TextView>(android.R.id.message)!!.text.toString()

    /**
     * A depth-first walk: a matching TextView gives its text, and a group gathers its children's
     * texts in order.
     */
    private fun texts(view: View, id: Int): List<String> = when {
        view.id == id && view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it), id) }
        else -> emptyList()
    }
}
