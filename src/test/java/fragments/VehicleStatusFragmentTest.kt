/*
 * Checks the main screen's vehicle status list for several filters, and the alert report, against
 * fixed accounts. rows signs in, opens the status screen with the given arguments and waits for
 * the RecyclerView to lay out children. It then binds each child to its row layout, keyed by
 * vehicle number. ports, portIcons and color read the views of one row. Only laid-out children are
 * read, and the 2000dp-high qualifier gives the list room for every row of an account.
 */
package fragments

import android.Manifest
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.LayVehicleDetailBinding
import com.taltator.flitrack.vts.main.MainActivity
import com.taltator.flitrack.vts.reports.AlertReport
import com.taltator.gpstrackindia.R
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
import utils.Constants

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class VehicleStatusFragmentTest {
    @get:Rule
    val server = TrackingServerRule()
    private val context = RuntimeEnvironment.getApplication()

    /** The rows the status list of [userName] (data.json) shows for [arguments], by vehicle number. */
    private fun rows(userName: String, password: String, arguments: Bundle): Map<String, LayVehicleDetailBinding> {
        server.signIn(userName, password)
        shadowOf(context).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The fragment is looked up in frame_container only after the looper has run the
        // transaction this call posts.
        main.showScreen(Constants.user_vehicleStatus, arguments, true)
        shadowOf(Looper.getMainLooper()).idle()
        // The fragment's root view is itself the RecyclerView.
        val list = main.supportFragmentManager.findFragmentById(R.id.frame_container)!!.requireView() as RecyclerView
        server.waitFor("the rows") { list.childCount > 0 }
        // associateBy keeps the last row for a repeated vehicle number, so duplicate rows would
        // merge into one entry.
        return (0 until list.childCount).map { LayVehicleDetailBinding.bind(list.getChildAt(it)) }
            .associateBy { it.tvVehicleNumber.text.toString() }
    }

    /**
     * status and isTempReport are the argument keys. TOTAL lists all five demo vehicles, as the
     * first test shows.
     */
    private fun status(status: String, temperature: Boolean = false) =
        Bundle().apply { putString("status", status); putBoolean("isTempReport", temperature) }

    private fun LayVehicleDetailBinding.ports(): List<String> =
        (0 until layPorts.childCount).map { layPorts.getChildAt(it).findViewById<TextView>(R.id.tv_port_name).text.toString() }

    /**
     * createdFromResId gives the drawable resource each icon came from, which is how on and off
     * ports are told apart.
     */
    private fun LayVehicleDetailBinding.portIcons(): List<Int> =
        (0 until layPorts.childCount).map { shadowOf(layPorts.getChildAt(it).findViewById<ImageView>(R.id.img_port).drawable).createdFromResId }

    /**
     * This works only while the background is a ColorDrawable; any other drawable throws
     * ClassCastException.
     */
    private fun View.color(): Int = (background as ColorDrawable).color

    private fun color(id: Int) = ContextCompat.getColor(context, id)

    @Test
    fun theListShowsTheVehiclesOfTheStatusWithTheirPortsBatteryAndStatusColour() {
        // The battery setting is switched on before sign-in, so the battery entries appear at the
        // end of the port row.
        server.prefs.setBatteryPercentage(true)
        val rows = rows("demo", "demo123", status("TOTAL"))
        assertEquals(setOf("MH12AB1234", "MH12CD4321", "MH12EF5678", "MH12GH8765", "MH12JK2468"), rows.keys)

        val running = rows.getValue("MH12AB1234")
        assertEquals("FC Road, Pune", running.tvLocation.text.toString())
        assertEquals("42 km/h", running.tvSpeed.text.toString())
        // The account's ports without SEATBELT, then the battery: percentage and external voltage.
        assertEquals(listOf("IGNITION", "GPS", "AC", "86%", "12.6 V"), running.ports())
        // The icons line up with the names above: IGNITION and GPS on, AC off, and both battery
        // entries with the battery icon.
        assertEquals(listOf(R.drawable.port_on, R.drawable.port_on, R.drawable.port_off, R.drawable.ic_battery, R.drawable.ic_battery), running.portIcons())
        assertEquals(color(R.color.running), running.vehicleStatusBorder.color())
        assertEquals(color(R.color.idle), rows.getValue("MH12EF5678").vehicleStatusBorder.color())
        // A vehicle that is not expired keeps the normal card background, unlike the expired one
        // in the next test.
        assertEquals(color(R.color.colorCardBg), running.cardVehicle.cardBackgroundColor.defaultColor)
        // No external voltage: no row for it.
        assertEquals(listOf("IGNITION", "GPS", "AC", "70%"), rows.getValue("MH12GH8765").ports())
    }

    @Test
    fun anExpiredAndANoDataVehicleShowNoPorts() {
        val rows = rows("expired", "expired123", status("TOTAL"))

        val expired = rows.getValue("MH14CD5678")
        // The day count is matched by pattern because it depends on today's date.
        assertTrue(expired.tvDataReceiveTime.text.toString().matches(Regex("Expired \\d+ days ago")))
        assertEquals(View.GONE, expired.layStatusInfo.visibility)
        assertEquals(color(R.color.stop), expired.vehicleStatusBorder.color())
        assertEquals(color(R.color.colorExpiredVehicleBg), expired.cardVehicle.cardBackgroundColor.defaultColor)
        // The vehicle with no data shows its last receive time as a plain date-time instead of an
        // expiry note.
        assertEquals("15-12-2026 08:20:00", rows.getValue("MH14EF9012").tvDataReceiveTime.text.toString())
    }

    @Test
    fun aStatusShowsOnlyItsVehicles() {
        // RUNNING narrows the five vehicles of TOTAL to two.
        assertEquals(setOf("MH12AB1234", "MH12CD4321"), rows("demo", "demo123", status("RUNNING")).keys)
    }

    @Test
    fun temperatureRowsShowTheTemperatureInItsBand() {
        val rows = rows("demo", "demo123", status("TOTAL", temperature = true))
        // With isTempReport, only three of the five vehicles are listed.
        assertEquals(setOf("MH12AB1234", "MH12CD4321", "MH12EF5678"), rows.keys)

        val bands = rows.mapValues { (_, row) ->
            assertEquals(0, row.layPorts.childCount)
            // Temperature rows have no ports. Index 1 of compoundDrawables is the top drawable,
            // and it carries the band icon.
            row.tvTemperature.text.toString() to shadowOf(row.tvTemperature.compoundDrawables[1]).createdFromResId
        }
        assertEquals(
            mapOf(
                "MH12AB1234" to ("24.5 \u2103" to R.drawable.temp_green),
                "MH12CD4321" to ("43.0 \u2103" to R.drawable.temp_red),
                "MH12EF5678" to ("18.0 \u2103" to R.drawable.temp_no_data)
            ),
            bands
        )
    }

    @Test
    fun theAlertReportListsTheUsersAlertsNewestFirstAndThoseOfOneVehicle() {
        server.signIn("demo", "demo123")
        // Each call opens a new AlertReport. Without a vehicleId extra, it lists every alert of
        // the user.
        fun alerts(vehicleId: String?): List<String> {
            val intent = android.content.Intent(context, AlertReport::class.java)
            if (vehicleId != null) intent.putExtra("vehicleId", vehicleId)
            val report = Robolectric.buildActivity(AlertReport::class.java, intent).setup().get()
            // The report's first content child is its ListView.
            val list = report.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as android.widget.ListView
            server.waitFor("the alerts") { list.adapter != null }
            // Only the first line of each item is compared: the vehicle number and the alert name.
            return (0 until list.adapter.count).map { list.adapter.getItem(it).toString().substringBefore('\n') }
        }

        assertEquals(listOf("MH12EF5678  Idle too long", "MH12AB1234  Overspeed", "MH12AB1234  Harsh braking"), alerts(null))
        // Filtering by vehicle 101 keeps that vehicle's two alerts, still newest first.
        assertEquals(listOf("MH12AB1234  Overspeed", "MH12AB1234  Harsh braking"), alerts("101"))
    }
}
