/*
 * dashboard() signs in, builds MainActivity and waits until the total tile is shown, which marks
 * the counts as loaded. Each tile's text is a count, a line break, then its label, and count()
 * keeps the part before the break. Tests then tap tiles, refresh, or change stored rights, and
 * check which screen sits in the main frame or which activity was started.
 */
package app.dashboard

import android.Manifest
import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.taltator.flitrack.vts.main.MainActivity
import com.taltator.flitrack.vts.reports.AlertReport
import com.taltator.gpstrackindia.R
import fragments.VehicleStatusFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.TrackingServerRule
import travelsummary.TravelSummaryFragment
import utils.Constants

@RunWith(RobolectricTestRunner::class)
class DashboardFragmentTest {
    @get:Rule
    val server = TrackingServerRule()

    /** The main screen of [userName] (data.json) after a login, once its counts are shown. */
    private fun dashboard(userName: String, password: String): MainActivity {
        server.signIn(userName, password)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The safe call covers the time before the dashboard's views exist.
        server.waitFor("the counts") { main.findViewById<TextView>(R.id.txtTotal)?.isShown == true }
        return main
    }

    /**
     * E.g. a tile reading 5, a line break and Total gives 5.
     */
    private fun MainActivity.count(id: Int): String = findViewById<TextView>(id).text.toString().substringBefore('\n')

    private fun MainActivity.screen() = supportFragmentManager.findFragmentById(R.id.frame_container)

    @Test
    fun eachTileShowsItsCountOverItsLabel() {
        val main = dashboard("demo", "demo123")

        val tiles = mapOf(R.id.txtTotal to "Total", R.id.txtRunning to "Running", R.id.txtIdle to "Idle",
            R.id.txtStop to "Stop", R.id.txtInactive to "Inactive", R.id.txtAlert to "Alert")
        // demo's five vehicles: two running, one each idle, stopped and inactive, plus three
        // alerts.
        assertEquals(
            mapOf("Total" to "5", "Running" to "2", "Idle" to "1", "Stop" to "1", "Inactive" to "1", "Alert" to "3"),
            tiles.entries.associate { (id, label) ->
                val text = main.findViewById<TextView>(id).text.toString()
                assertEquals(label, text.substringAfter('\n'))
                label to text.substringBefore('\n')
            }
        )
    }

    @Test
    fun pullToRefreshLoadsTheCountsAgain() {
        val main = dashboard("demo", "demo123")
        val stored = RuntimeEnvironment.getApplication().getSharedPreferences("vts_preferences", Context.MODE_PRIVATE)
        // Zeroing the total first means that reading 5 afterwards shows the refresh stored the
        // count again.
        server.prefs.setTotalVehicles(0)

        (main.screen() as DashboardFragment).onRefresh()
        // While the refresh runs, the total is hidden but keeps its space.
        assertEquals(View.INVISIBLE, main.findViewById<View>(R.id.txtTotal).visibility)
        server.waitFor("the new counts") { stored.getInt("total_vehicles", 0) == 5 }
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.txtTotal).visibility)
    }

    @Test
    fun eachStatusTileOpensTheListOfItsStatus() {
        val main = dashboard("demo", "demo123")
        for ((tile, status) in listOf(R.id.view_running to "RUNNING", R.id.view_idle to "IDLE", R.id.view_stop to "STOP",
            R.id.view_inactive to "INACTIVE", R.id.view_total to "TOTAL")) {
            main.findViewById<View>(tile).performClick()
            shadowOf(Looper.getMainLooper()).idle()

            val list = main.screen() as VehicleStatusFragment
            // Each tile opens the status list with its status name and the fromDashboard flag as
            // arguments.
            assertEquals(status, list.requireArguments().getString("status"))
            assertTrue(list.requireArguments().getBoolean("fromDashboard"))
            main.onBackPressed()
            // Waits until the dashboard is back with its counts shown, so the next tile clicked is
            // the fresh view.
            server.waitFor("the dashboard") { main.screen() is DashboardFragment && main.findViewById<TextView>(R.id.txtTotal)?.isShown == true }
        }
    }

    @Test
    fun aZeroCountShowsTheNoDataNoticeAndOpensNothing() {
        // expired/expired123: a no-data and a stopped vehicle, no alerts, no alert right.
        val main = dashboard("expired", "expired123")
        assertEquals("0", main.count(R.id.txtRunning))

        main.findViewById<View>(R.id.view_running).performClick()
        // A zero count shows the no-data message instead of opening a list.
        server.waitFor("the notice") { server.message(main) == main.getString(R.string.nodata_available) }
        assertTrue(main.screen() is DashboardFragment)
    }

    @Test
    fun theAlertAndStatusTilesOpenTheirScreensOnlyWithTheirRights() {
        val withRight = dashboard("demo", "demo123")
        withRight.findViewById<View>(R.id.view_alert).performClick()
        assertEquals(AlertReport::class.java.name, shadowOf(withRight).nextStartedActivity.component!!.className)

        // Only one right is stored now; a new main screen reads it.
        server.prefs.setUserRights("1200")
        val without = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        server.waitFor("the counts") { without.findViewById<TextView>(R.id.txtTotal)?.isShown == true }
        without.findViewById<View>(R.id.view_alert).performClick()
        // Without its right, the alert tile starts nothing.
        assertNull(shadowOf(without).nextStartedActivity)
        // Nor the status list, without its right (1243).
        without.findViewById<View>(R.id.view_running).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(without.screen() is DashboardFragment)
    }

    @Test
    fun countsThatFailAfterTheDashboardIsLeftAreDropped() {
        val main = dashboard("demo", "demo123")
        // A refused address makes the next refresh fail.
        server.prefs.setBaseUrl(server.refusedUrl)
        (main.screen() as DashboardFragment).onRefresh()
        // Leaves for the travel summary; executing the transaction now detaches the dashboard
        // before the failure comes back.
        main.showScreen(Constants.sumRptOfVehicle, null, false)
        main.supportFragmentManager.executePendingTransactions()

        // The refused request's failure reaches the dashboard, now detached, without a crash.
        server.finishRequests()
        assertTrue(main.screen() is TravelSummaryFragment)
    }
}
