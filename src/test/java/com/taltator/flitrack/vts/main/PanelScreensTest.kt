/*
 * Drives the screens that one vehicle's panel opens, under Robolectric, against the rule's
 * tracking server. Each test signs in, builds the vehicle screen and clicks a panel entry. It
 * checks that the recorded intent names the expected activity, then builds that activity from the
 * same intent and reads its views. The recursive texts helper flattens a page into its strings, so
 * a whole page can be compared in one assertion. Server replies arrive asynchronously and are
 * polled with server.waitFor. The trip test clears the active network midway to reach the screen's
 * offline branch.
 */
package com.taltator.flitrack.vts.main

import android.Manifest
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.taltator.gpstrackindia.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import server.TrackingServerRule

/** The screens one vehicle's panel opens, for demo's MH12AB1234 (data.json, id 101). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class PanelScreensTest {
    @get:Rule
    val server = TrackingServerRule()
    /**
     * The Robolectric application context, used to grant permissions and to reach the connectivity
     * service.
     */
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Runs before every test, so sign-in is complete before any vehicle screen is built, and the
     * notification permission is already granted on the shadow application.
     */
    @Before
    fun signIn() {
        server.signIn("demo", "demo123")
        shadowOf(context).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    /**
     * Every test in this class starts from vehicle 101; vehicleScreen takes both the id and the
     * plate.
     */
    private fun vehicle(): SingleVehicleActivity = server.vehicleScreen(101, "MH12AB1234")

    /** The screen [id] opens from the vehicle's panel, started. */
    private fun <T : android.app.Activity> opened(id: Int, type: Class<T>): T {
        val screen = vehicle()
        // The click only records the started intent on the activity's shadow; Robolectric does not
        // launch the next activity by itself.
        screen.findViewById<View>(id).performClick()
        val intent = shadowOf(screen).nextStartedActivity
        // The !! throws if the intent has no explicit component, and the comparison fails if the
        // entry routes to another class.
        assertEquals(type.name, intent.component!!.className)
        // Building from the recorded intent hands the new screen the extras the panel sent; setup
        // runs create, start and resume.
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /**
     * Depth-first walk in child order: a TextView (so also an EditText or Button) gives its text,
     * even an empty one, a ViewGroup concatenates its children's lists, and any other view gives
     * nothing. For example, a layout holding a label and a group of two labels yields three
     * strings in layout order.
     */
    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    @Test
    fun theDriverScreenShowsTheDriverAndDialsANumber() {
        val driver = opened(R.id.panelDriver, DriverActivity::class.java)
        val page = driver.findViewById<ViewGroup>(android.R.id.content)
        // The page reads as the plate, the driver's name and then the driver's two numbers.
        assertEquals(listOf("MH12AB1234", "Ramesh Patil", "+91-9800000001", "+91-9800000002"), page.texts())

        (page.getChildAt(0) as ViewGroup).getChildAt(3).performClick()
        assertEquals("tel:+91-9800000002", shadowOf(driver).nextStartedActivity.dataString)
    }

    @Test
    fun aCommandIsSentAndItsReplyShown() {
        val commands = opened(R.id.linear_ttSetting, ImmobilizeActivity::class.java)
        val page = commands.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        // Two command buttons, then a reply line that is still empty before any command has been
        // sent.
        assertEquals(listOf("Immobilize", "Mobilize", ""), page.texts())

        // The first button sends the immobilize command; its reply comes back asynchronously, so
        // the last text is polled until it holds the confirmation.
        page.getChildAt(0).performClick()
        server.waitFor("the reply") { page.texts().last() == "The immobilize command was sent to MH12AB1234." }
    }

    @Test
    fun shareLocationSharesTheVehiclesLocation() {
        val share = opened(R.id.panel_share, ShareLocationActivity::class.java)
        val page = share.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        // The root's second child is the share control.
        page.getChildAt(1).performClick()

        // Sharing starts a chooser, and the actual share intent is wrapped in the chooser's
        // EXTRA_INTENT extra, so the text is read from there.
        val chooser = shadowOf(share).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val sent = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The shared text is the plate and the vehicle's address joined by a colon.
        assertEquals("MH12AB1234: FC Road, Pune", sent.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun theRouteReportListsTheVehiclesStops() {
        val report = opened(R.id.panelStoppage, RoutInfoReportsActivity::class.java)
        // Drains work posted during setup, so the date-range view is ready before it is clicked.
        shadowOf(Looper.getMainLooper()).idle()
        // The first child of the date-range view opens the day picker that pickDay then answers.
        report.findViewById<ViewGroup>(R.id.dateRangeView).getChildAt(0).performClick()
        server.pickDay(2)

        val list = report.findViewById<RecyclerView>(R.id.rvTravelSummary)
        // The report loads over the network, so the row count is polled until the single expected
        // row is there.
        server.waitFor("the stops") { list.childCount == 1 }
        // Each row is one TextView joining the plate, the stop count and a time with double
        // spaces.
        assertEquals("MH12AB1234  2 stops  10:50", (list.getChildAt(0) as TextView).text.toString())
    }

    @Test
    fun aTripIsReadSavedAndRefusedOffline() {
        val screen = vehicle()
        // Each call clicks the add-trip icon and waits until the latest dialog is an AlertDialog
        // with a description field, because the dialog is shown asynchronously; it then returns
        // that dialog.
        fun dialog(): android.app.AlertDialog {
            screen.findViewById<View>(R.id.iv_add_trip).performClick()
            server.waitFor("the trip dialog") { (ShadowDialog.getLatestDialog() as? android.app.AlertDialog)?.findViewById<EditText>(R.id.ed_description) != null }
            return ShadowDialog.getLatestDialog() as android.app.AlertDialog
        }
        val first = dialog()
        // No trip has been saved yet, so the description starts empty.
        assertEquals("", first.findViewById<EditText>(R.id.ed_description).text.toString())
        first.findViewById<EditText>(R.id.ed_description).setText("Delivery to Lonavala")
        first.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // A save counts as done only when the dialog has closed and the screen's message, read
        // through server.message, is the success string.
        server.waitFor("the saved trip") { !first.isShowing && server.message(screen) == screen.getString(R.string.success) }

        val again = dialog()
        // Reopening the dialog shows the description that was just saved.
        assertEquals("Delivery to Lonavala", again.findViewById<EditText>(R.id.ed_description).text.toString())
        val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network, the screen sees no connection, so the next save must be refused.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        again.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        server.waitFor("the offline notice") { server.message(screen) == screen.getString(R.string.no_internet) }
        // When offline, the dialog stays open and the typed text is kept.
        assertTrue(again.isShowing)
    }
}
