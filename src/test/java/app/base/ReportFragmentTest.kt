/*
 * Each test signs in through the tracking-server rule, builds MainActivity, opens a report by its
 * drawer title, picks a from day, and reads the report's RecyclerView once the server's rows
 * arrive. Every wait goes through server.waitFor, because replies come on other threads and the
 * list fills later. The tall h2000dp screen lets the list lay out every row as a child, so rows()
 * sees them all.
 */
package app.base

import android.Manifest
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.binding.TravelSummaryBinding
import app.binding.TripDetailBinding
import com.taltator.flitrack.vts.main.DistanceSummary
import com.taltator.flitrack.vts.main.LoginActivity
import com.taltator.flitrack.vts.main.MainActivity
import com.taltator.flitrack.vts.main.playback.PlaybackActivity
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
import server.TrackingServerRule

/** The report screens of the drawer, for demo (data.json), whose trips and stops were one and two days ago. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class ReportFragmentTest {
    @get:Rule
    val server = TrackingServerRule()

    @Before
    fun signIn() {
        // Runs before each test, so every test starts signed in as demo with POST_NOTIFICATIONS
        // granted to the app.
        server.signIn("demo", "demo123")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    /** The main screen after a tap on the drawer item [title]. */
    private fun openFromDrawer(title: String): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The drawer position is the title's index among the drawer titles; check stops the test
        // and names the title instead of passing -1.
        main.onDrawerItemClick(server.drawerTitles(main).indexOf(title).also { check(it >= 0) { "$title is not in the drawer" } })
        // Idling runs the screen change that the drawer tap queued.
        shadowOf(Looper.getMainLooper()).idle()
        return main
    }

    /** Picks the from day [daysAgo] days before today in the screen's date range. */
    private fun FragmentActivity.pickFrom(daysAgo: Int) {
        (findViewById<ViewGroup>(R.id.dateRangeView)).getChildAt(0).performClick()
        server.pickDay(daysAgo)
    }

    /** The rows the list shows once the report has come. */
    private fun FragmentActivity.rows(): List<View> {
        val list = findViewById<RecyclerView>(R.id.rvTravelSummary)
        // childCount counts only laid-out rows, so this waits until the report's reply has filled
        // the list.
        server.waitFor("the rows") { list.childCount > 0 }
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /**
     * Works only for reports whose rows are single TextViews; other rows are read through their
     * bindings.
     */
    private fun FragmentActivity.texts() = rows().map { (it as TextView).text.toString() }

    private fun FragmentActivity.waitForNoData() =
        server.waitFor("the no-data text") { findViewById<View>(R.id.tvNoData).visibility == View.VISIBLE }

    @Test
    fun theTravelSummaryShowsNothingForTodayAndEachVehicleOverTheLastDays() {
        val screen = openFromDrawer("Travel Summary")
        // Before any day is picked, the range holds no history, so only the no-data text shows.
        screen.waitForNoData()

        // A from day two days ago takes in both days of history, so both vehicles get a row.
        screen.pickFrom(2)
        val rows = screen.rows().map { TravelSummaryBinding.bind(it) }
        assertEquals(listOf("MH12AB1234" to "88.3 km", "MH12CD4321" to "95.5 km"),
            rows.map { it.tvVehicle.text.toString() to it.tvDistanceValue.text.toString() })
        val first = rows[0]
        // The start odometer is split over seven digit views; joined in order, they read 0010170.
        assertEquals("0010170", listOf(first.tvStartValueOne, first.tvStartValueTwo, first.tvStartValueThree, first.tvStartValueFour,
            first.tvStartValueFive, first.tvStartValueSix, first.tvStartValueSeven).joinToString("") { it.text })
        assertEquals("Kothrud, Pune", first.tvStartLocation.text.toString())
        assertEquals("03:40", first.tvRunningValue.text.toString())
        assertEquals(View.GONE, screen.findViewById<View>(R.id.tvNoData).visibility)
    }

    @Test
    fun theTripSummaryListsEachTrip() {
        val screen = openFromDrawer("Trip Summary")
        // A from day of yesterday gives only yesterday's two trips, so the first row starts at
        // 08:05, not at the 10:00 trip of two days ago.
        screen.pickFrom(1)

        val trips = screen.rows().map { TripDetailBinding.bind(it) }
        assertEquals(listOf("08:05", "17:30"), trips.map { it.tvStartTime.text.toString() })
        assertEquals("1  MH12AB1234", trips[0].tvTripNo.text.toString())
        assertEquals("Ramesh Patil", trips[0].tvDriver.text.toString())
    }

    @Test
    fun aTripsPlaybackPlaysItsVehiclesDayBack() {
        val screen = openFromDrawer("Trip Summary")
        screen.pickFrom(2)
        val trip = TripDetailBinding.bind(screen.rows()[0])
        assertEquals("10:00", trip.tvStartTime.text.toString())
        trip.btnPlayback.performClick()

        // Under Robolectric the playback button only records an intent, so the playback screen is
        // built from that intent.
        val playback = Robolectric.buildActivity(PlaybackActivity::class.java, shadowOf(screen).nextStartedActivity).setup().get()
        server.waitFor("the track") { playback.binding.playbackTooltip.root.visibility == View.VISIBLE }
        // The tooltip starts at the trip's date and start time, with seconds added.
        assertEquals("${trip.tvDateValue.text} 10:00:00", playback.binding.playbackTooltip.tvDateTime.text.toString())
        assertEquals("Kothrud, Pune", playback.binding.playbackTooltip.tvLocation.text.toString())
    }

    @Test
    fun theDailyTravelDetailListsThePickedVehiclesTripsAndThePickerFiltersByTypedText() {
        val screen = openFromDrawer("Daily Travel Detail")
        val picker = screen.findViewById<AutoCompleteTextView>(R.id.etVehicle)
        server.waitFor("the vehicles") { picker.adapter.count == 5 }

        // Lower-case cd picks out the one CD vehicle, so the filter ignores case; clearing the
        // text brings all five back.
        picker.setText("cd")
        server.waitFor("the filtered vehicles") { picker.adapter.count == 1 }
        picker.setText("")
        server.waitFor("all the vehicles") { picker.adapter.count == 5 }
        picker.setText("ab1")
        server.waitFor("the filtered vehicles") { picker.adapter.count == 1 }
        // A tap on the one vehicle suggested.
        picker.onItemClickListener.onItemClick(null, null, 0, 0)
        // A picked vehicle under the default range still has no history.
        screen.waitForNoData()

        screen.pickFrom(2)
        // The picked vehicle has three trips over the two days; the first row ends with its route.
        server.waitFor("the trips") { screen.findViewById<RecyclerView>(R.id.rvTravelSummary).childCount == 3 }
        assertTrue(screen.texts()[0].endsWith("Kothrud, Pune → Lonavala"))
    }

    @Test
    fun theStoppageSummaryCountsEachVehiclesStopsAndARowListsThem() {
        val screen = openFromDrawer("Stoppage Summary")
        screen.pickFrom(2)
        // Each row holds the vehicle, its stop count and its total stop time, separated by two
        // spaces.
        assertEquals(listOf("MH12AB1234  2 stops  10:50", "MH12CD4321  1 stops  01:15"), screen.texts())

        screen.rows()[0].performClick()
        // A row tap opens a dialog listing that vehicle's stops, two for the first vehicle.
        val stops = server.dialog()
        assertEquals(2, stops.listView.adapter.count)
        assertTrue(stops.listView.adapter.getItem(0).toString().endsWith("Lonavala"))
    }

    @Test
    fun theDistanceSummaryOpensFromTheDrawerAndListsEachVehiclesDistance() {
        val main = openFromDrawer("Distance Summary")
        // Distance Summary is its own activity, started from the drawer, so it is built from the
        // intent that main started.
        val distance = Robolectric.buildActivity(DistanceSummary::class.java, shadowOf(main).nextStartedActivity).setup().get()
        distance.pickFrom(2)

        assertEquals(listOf("MH12AB1234  88.3 km", "MH12CD4321  95.5 km"), distance.texts())
    }

    @Test
    fun theExpiryDialogsShowListOpensTheExpiryReportOfTheExpiredVehicle() {
        server.prefs.clearPreferences()
        server.activate()
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.binding.etUserName.setText("expired")
        login.binding.etPassword.setText("expired123")
        login.binding.btnLogin.performClick()
        // The expired user's login shows a dialog; its positive button leads on to the main
        // screen.
        server.dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val main = Robolectric.buildActivity(MainActivity::class.java, server.nextActivity(login)).setup().get()

        // Reached from that dialog, the expiry report holds only the expired vehicle.
        assertEquals(listOf("MH14CD5678  expires on 31-03-2024"), main.texts())
        // From the drawer, without the filter: every vehicle.
        assertEquals(listOf("MH14CD5678  expires on 31-03-2024", "MH14EF9012  expires on 31-12-2099"), openFromDrawer("Vehicle Expiry").texts())
    }

    @Test
    fun theAnnouncementsListNewestFirst() {
        val screen = openFromDrawer("Announcement")
        // Each row's title is the text after its first two spaces, up to the line break.
        assertEquals(listOf("Server maintenance", "New report"), screen.texts().map { it.substringAfter("  ").substringBefore('\n') })
        // Announcements take no date range, so the range view is gone.
        assertEquals(View.GONE, screen.findViewById<View>(R.id.dateRangeView).visibility)
    }
}
