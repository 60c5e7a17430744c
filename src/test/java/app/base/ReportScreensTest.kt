/*
 * Tests sign in through the tracking-server rule and build MainActivity. Each report is reached by
 * drawer title, by a fragment put straight into the frame, or through an activity the drawer
 * starts. The helpers return the activity, so a test can chain openFromDrawer, pickFrom,
 * pickVehicle and texts, and each step waits for the server's replies through server.waitFor.
 * daysAgo formats dates the way the rows show them, so expected rows can name yesterday.
 */
package app.base

import android.Manifest
import android.os.Looper
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.taltator.flitrack.vts.main.MachineSummary
import com.taltator.flitrack.vts.main.MainActivity
import com.taltator.gpstrackindia.R
import fragments.NearbyVehicleFragment
import fragments.ReportsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.TrackingServerRule
import travelsummary.TravelSummaryFragment
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** The other report screens of the drawer, for demo and fleet (data.json), whose history is of one and two days ago. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class ReportScreensTest {
    @get:Rule
    val server = TrackingServerRule()

    /** The main screen of [userName], with the rights the login gave, or [rights] instead. */
    private fun main(userName: String, password: String, rights: String? = null): MainActivity {
        server.signIn(userName, password)
        // Rights are overwritten after sign-in and before MainActivity is built, so its drawer and
        // report list are made from them.
        rights?.let { server.prefs.setUserRights(it) }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    private fun MainActivity.openFromDrawer(title: String): MainActivity {
        onDrawerItemClick(server.drawerTitles(this).indexOf(title).also { check(it >= 0) { "$title is not in the drawer" } })
        shadowOf(Looper.getMainLooper()).idle()
        return this
    }

    private fun MainActivity.open(fragment: Fragment): MainActivity {
        // Puts a fragment into the main frame directly; idling then commits it and runs its start.
        supportFragmentManager.beginTransaction().replace(R.id.frame_container, fragment).commit()
        shadowOf(Looper.getMainLooper()).idle()
        return this
    }

    private fun FragmentActivity.pickFrom(daysAgo: Int): FragmentActivity {
        findViewById<ViewGroup>(R.id.dateRangeView).getChildAt(0).performClick()
        server.pickDay(daysAgo)
        return this
    }

    private fun FragmentActivity.pickVehicle(number: String): FragmentActivity {
        val picker = findViewById<AutoCompleteTextView>(R.id.etVehicle)
        // Typing waits for the full vehicle list, so the filter runs over loaded vehicles.
        server.waitFor("the vehicles") { picker.adapter.count > 0 }
        picker.setText(number)
        server.waitFor("the vehicle") { picker.adapter.count == 1 }
        // Stands for a tap on the one suggestion.
        picker.onItemClickListener.onItemClick(null, null, 0, 0)
        return this
    }

    /**
     * Reads the report list by default; another list can be passed, as the reports menu test does.
     */
    private fun FragmentActivity.texts(list: RecyclerView = findViewById(R.id.rvTravelSummary)): List<String> {
        server.waitFor("the rows") { list.childCount > 0 }
        return (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() }
    }

    private fun daysAgo(days: Int) =
        SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -days) }.time)

    @Test
    fun eachReportOfTheDrawerListsItsReport() {
        // Each call signs in again and builds a fresh main screen, so no report sees another
        // report's picks.
        fun report(title: String) = main("demo", "demo123").openFromDrawer(title)
        val yesterday = daysAgo(1)
        // The first twenty drawer titles for demo's rights, in drawer order.
        assertEquals(listOf("Dashboard", "Live Tracking", "Weapon Tracking", "Vehicle Status", "Travel Summary", "Trip Summary",
            "Daily Travel Detail", "Stoppage Summary", "Alert", "RFID Report", "GPS Device", "Fuel Graph", "Fuel Summary", "Estimate Fuel",
            "Temperature Report", "Digital Port Summary", "Geofence Trip Summary", "Work Hour Summary", "Machine Summary", "Support"),
            server.drawerTitles(main("demo", "demo123")).take(20))

        assertEquals(listOf("MH12AB1234", "MH12CD4321", "MH12EF5678", "MH12GH8765", "MH12JK2468"), report("GPS Device").texts())
        // Fuel readings for AB1234 over the last two days, all of them from yesterday.
        assertEquals(listOf("$yesterday 08:00  32.5 l", "$yesterday 12:00  30.1 l", "$yesterday 18:50  47.9 l"),
            report("Fuel Graph").pickFrom(2).pickVehicle("AB1234").texts())
        assertEquals(listOf("MH12AB1234  1 fills 20.0 l  1 drains 4.5 l"), report("Fuel Summary").pickFrom(2).pickVehicle("AB1234").texts())
        assertEquals(listOf("MH12AB1234  88.3 km  6.3 l", "MH12CD4321  95.5 km  21.2 l"), report("Estimate Fuel").pickFrom(2).texts())
        assertEquals(listOf("MH12AB1234  min 22.5  max 26.0  avg 24.2 \u2103", "MH12CD4321  min 41.5  max 44.0  avg 42.8 \u2103"),
            report("Temperature Report").pickFrom(2).texts())
        assertEquals(listOf("MH12AB1234  AC  2 times  02:00"), report("Digital Port Summary").pickFrom(2).texts())
        // A geofence row holds a second line with yesterday's entry and exit times and the time
        // spent inside.
        assertEquals(listOf("MH12AB1234  Pune depot\n$yesterday 18:45 - 23:59  05:14"), report("Geofence Trip Summary").pickFrom(2).texts())
        assertEquals(listOf("MH12AB1234  04:50", "MH12CD4321  03:00"), report("Work Hour Summary").pickFrom(2).texts())
    }

    @Test
    fun theRfidWeaponAndMachineScreensOfTheDrawerListTheirReports() {
        val main = main("demo", "demo123")
        // single asserts that there is exactly one RFID read in the range.
        assertEquals("MH12AB1234  ${daysAgo(1)} 08:03\nRF-0041  Ramesh Patil", main.openFromDrawer("RFID Report").pickFrom(2).texts().single())
        // Weapon Tracking lists positions without a date pick.
        assertEquals("MH12AB1234  18.5236, 73.8412", main.openFromDrawer("Weapon Tracking").texts().first())
        // Nearby vehicles of AB1234; only the first two rows are compared.
        assertEquals(listOf("MH12GH8765  3.4 km", "MH12JK2468  4.0 km"), main.open(NearbyVehicleFragment()).pickVehicle("AB1234").texts().take(2))

        main.openFromDrawer("Machine Summary")
        // Machine Summary is its own activity; it is built from the intent the drawer tap started.
        val machines = Robolectric.buildActivity(MachineSummary::class.java, shadowOf(main).nextStartedActivity).setup().get()
        assertEquals(listOf("MH12AB1234  04:50 h  88.3 km", "MH12CD4321  03:00 h  95.5 km"), machines.pickFrom(2).texts())
    }

    @Test
    fun thePeopleReportsOfTheDrawerListThePeopleOfTheAccount() {
        // The fleet account carries the people reports.
        val main = main("fleet", "fleet123")
        val yesterday = daysAgo(1)
        assertEquals(listOf("RJ14PQ6789  7.3 km\n$yesterday 06:00 - $yesterday 16:40"), main.openFromDrawer("Railway Employee Report").pickFrom(2).texts())
        // With a from day of yesterday only, the patrol row shows distance, speed and None.
        assertEquals(listOf("RJ14PQ6789  7.3 km  14 km/h  None"), main.openFromDrawer("Patrol Man Report").pickFrom(1).texts())
    }

    @Test
    fun aPickedRowListsItsDetail() {
        val report = main("demo", "demo123").openFromDrawer("Temperature Report").pickFrom(2)
        // Waits for both rows, then taps the second one, CD4321's.
        report.findViewById<RecyclerView>(R.id.rvTravelSummary).let { list -> server.waitFor("the rows") { list.childCount == 2 }; list.getChildAt(1).performClick() }

        val readings = server.dialog()
        // The dialog's title, in AlertDialog's own title view, names the tapped row's vehicle.
        assertEquals("MH12CD4321", readings.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        // The readings are two days old, at the row's min and max temperatures.
        assertEquals(listOf("${daysAgo(2)} 07:00  41.5 \u2103", "${daysAgo(2)} 08:30  44.0 \u2103"),
            (0 until readings.listView.adapter.count).map { readings.listView.adapter.getItem(it).toString() })
    }

    @Test
    fun theReportsListHoldsTheScreensOfTheRightsAndOpensOne() {
        // With just these four rights, the reports menu holds three screens.
        val main = main("demo", "demo123", "1200,1243,1201,1228").open(ReportsFragment())
        // The fragment's root view is the list itself.
        val list = main.supportFragmentManager.findFragmentById(R.id.frame_container)!!.requireView() as RecyclerView
        assertEquals(listOf("Vehicle Status", "Travel Summary", "Distance Summary"), main.texts(list))

        list.getChildAt(1).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // A tap on the second row replaces the menu with the travel summary in the main frame.
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.frame_container) is TravelSummaryFragment)
    }
}
