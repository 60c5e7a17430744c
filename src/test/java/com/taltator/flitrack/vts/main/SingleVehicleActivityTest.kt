/*
 * Exercises the single-vehicle screen under Robolectric. It covers how the screen is reached from
 * the live map and the status list, the tooltip panel's fields, sheets and buttons, the map's
 * markers, geofences and tile source, and the filter, over-speed and tooltip-settings dialogs.
 * Every test signs in first and builds the screen through server.vehicleScreen with an id and
 * plate from the shared data. Replies from the server are polled with server.waitFor, while
 * effects that a click posts are flushed by idling the main looper, which the click helper does
 * after every click. The filter test shows that a choice made on one vehicle screen is kept: a
 * second screen reopens it checked, and the live map in the main activity follows it.
 */
package com.taltator.flitrack.vts.main

import android.Manifest
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.taltator.flitrack.vts.main.playback.PlaybackActivity
import com.taltator.flitrack.vts.models.LiveTrackingItem
import com.taltator.gpstrackindia.R
import fragments.LiveTrackingFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.osmdroid.tileprovider.tilesource.TileSourceFactory
import org.osmdroid.views.overlay.Marker
import org.osmdroid.views.overlay.Polygon
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.TrackingServerRule
import utils.Constants
import java.time.Duration

/** One vehicle on its own screen, for demo (data.json): MH12AB1234 (101) has a driver with two numbers, MH12CD4321 (102) one, MH12EF5678 (103) none. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class SingleVehicleActivityTest {
    @get:Rule
    val server = TrackingServerRule()
    /**
     * The Robolectric application context, used for permissions and the connectivity service.
     */
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Sign-in happens before every test, so vehicle screens are always built for a signed-in user.
     */
    @Before
    fun signIn() {
        server.signIn("demo", "demo123")
        shadowOf(context).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    /**
     * Clicks, then drains the main looper so anything the click posted has run before the next
     * assertion.
     */
    private fun SingleVehicleActivity.click(id: Int) {
        findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aVehicleOpensFromLiveTrackingAndFromTheStatusList() {
        // The rights are stored before MainActivity is built, so the screens it shows are built
        // with them.
        server.prefs.setUserRights("1475,1243")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The live-tracking fragment's root view is the map itself.
        val map = (main.supportFragmentManager.findFragmentById(R.id.frame_container) as LiveTrackingFragment).requireView()
            as org.osmdroid.views.MapView
        // The data has five vehicles, so the markers are polled until all five have loaded.
        server.waitFor("the vehicles") { map.overlays.filterIsInstance<Marker>().size == 5 }
        // The map takes all the vehicles in.
        assertTrue(map.overlays.filterIsInstance<Marker>().all { map.boundingBox.contains(it.position) })
        // A tap on the marker, as the map hands it on.
        val tapped = map.overlays.filterIsInstance<Marker>().first { it.title == "MH12CD4321" }
        (Marker::class.java.getDeclaredField("mOnMarkerClickListener").apply { isAccessible = true }.get(tapped)
            as Marker.OnMarkerClickListener).onMarkerClick(tapped, map)
        // The marker's click listener starts the vehicle screen, which is recorded on the main
        // activity's shadow.
        val fromMap = shadowOf(main).nextStartedActivity
        assertEquals(SingleVehicleActivity::class.java.name, fromMap.component!!.className)
        // The tapped vehicle travels as the serializable openTooltipModel extra, here vehicle 102.
        assertEquals(102, (fromMap.getSerializableExtra("openTooltipModel") as LiveTrackingItem).vehicleId)

        // Switches the main screen to the status list; idling lets the fragment change commit
        // before its view is looked up.
        main.showScreen(Constants.user_vehicleStatus, null, false)
        shadowOf(Looper.getMainLooper()).idle()
        val list = main.supportFragmentManager.findFragmentById(R.id.frame_container)!!.requireView() as RecyclerView
        // The rows load asynchronously; once there are five, a tap on the first row opens vehicle
        // 101.
        server.waitFor("the rows") { list.childCount == 5 }
        list.getChildAt(0).performClick()
        assertEquals(101, (shadowOf(main).nextStartedActivity.getSerializableExtra("openTooltipModel") as LiveTrackingItem).vehicleId)
    }

    @Test
    fun theTooltipShowsTheVehiclesFieldsTheLastDaysTravelAndTheTemperatureSensor() {
        val screen = server.vehicleScreen(101, "MH12AB1234")
        // The activity's view binding exposes the tooltip panel's text fields directly.
        val panel = screen.binding.panelTooltip
        assertEquals("FC Road, Pune", panel.tvLocation.text.toString())
        // Runs of whitespace in the speed text collapse to one space, so line breaks or padding in
        // the text don't affect the comparison.
        assertEquals("42 km/h", panel.tvSpeed.text.toString().replace("\\s+".toRegex(), " "))
        assertEquals("Ramesh Patil", panel.tvDriverName.text.toString())
        assertEquals("47.9 l", panel.tvFuel.text.toString())
        // One list comparison shows all nine values in a failure: travel distance and duration,
        // last run distance and duration, last park, stop duration, odometer, average speed and
        // maximum speed.
        assertEquals(listOf("24.3 km", "01:55", "11.9 km", "01:00", "08:20", "08:20", "10258 km", "26 km/h", "62 km/h"),
            listOf(panel.tvTravelDistance, panel.tvTravelDuration, panel.tvLastRunningDistance, panel.tvLastRunningDuration,
                panel.tvLastParkDuration, panel.tvStopDuration, panel.tvOdometer, panel.tvAvgSpeed, panel.tvMaxSpeed).map { it.text.toString() })

        // The temperature button reveals both the tooltip's temperature layout and the bottom
        // sheet's sensor list.
        screen.click(R.id.temperature)
        val sensors = screen.binding.bottomSheet.temperatureList
        assertEquals(View.VISIBLE, screen.binding.tooltipLayout.temperatureLayout.visibility)
        assertEquals(View.VISIBLE, sensors.visibility)
        // The adapter is cast to a generic type so a holder can be created and bound by hand,
        // without relying on the list having laid out its rows.
        @Suppress("UNCHECKED_CAST") val rows = sensors.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        assertEquals(1, rows.itemCount)
        val row = rows.createViewHolder(sensors, 0).also { rows.bindViewHolder(it, 0) }
        assertEquals("1  24.5 \u2103  1 86%  12.6", (row.itemView as android.widget.TextView).text.toString())
    }

    @Test
    fun aLaterTickMovesTheMarker() {
        val screen = server.vehicleScreen(102, "MH12CD4321")
        // This screen has exactly one marker, and single() fails if there are none or several.
        fun markerLatitude() = screen.getMapView().overlays.filterIsInstance<Marker>().single().position.latitude
        val before = markerLatitude()
        // Moves the main looper's clock forward ten seconds so that a later tick due in that time
        // runs; the marker's latitude must then rise above its first value.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        server.waitFor("the marker to move") { markerLatitude() > before }
    }

    @Test
    fun eachSheetsCloseHidesIt() {
        val screen = server.vehicleScreen(101, "MH12AB1234")
        // The panel is made visible first, so the close button has something to hide.
        screen.binding.liveDetailsPanel.visibility = View.VISIBLE
        screen.click(R.id.tvCloseBSLive)
        assertEquals(View.GONE, screen.binding.liveDetailsPanel.visibility)
        // The toggle is hidden first; closing the other sheet must bring it back.
        screen.binding.sheetToggleButton.visibility = View.GONE
        screen.click(R.id.tvCloseBS)
        assertEquals(View.VISIBLE, screen.binding.sheetToggleButton.visibility)
    }

    @Test
    fun aTapOnTheLocationExpandsAndCollapsesThePanel() {
        val screen = server.vehicleScreen(101, "MH12AB1234")
        // Reads the BottomSheetBehavior attached to the tooltip sheet.
        val sheet = BottomSheetBehavior.from(screen.binding.panelTooltip.sheetTootltip)
        val before = sheet.state
        screen.click(R.id.panelLocation)
        val after = sheet.state
        screen.click(R.id.panelLocation)
        // The first tap must change the state, collapsed going to expanded, and the second tap
        // must return it to the starting state.
        assertTrue(before != after)
        assertEquals(before == BottomSheetBehavior.STATE_COLLAPSED, after == BottomSheetBehavior.STATE_EXPANDED)
        assertEquals(before, sheet.state)
    }

    @Test
    fun callDriverDialsTheOneNumberOffersTwoAndSaysWhenThereIsNone() {
        val none = server.vehicleScreen(103, "MH12EF5678")
        // Vehicle 103 has no driver number, so instead of dialing, the screen posts the
        // not-available message.
        none.click(R.id.panelDriverDetail)
        server.waitFor("the notice") { server.message(none) == none.getString(R.string.driver_number_not_available) }

        val one = server.vehicleScreen(102, "MH12CD4321")
        one.click(R.id.panelDriverDetail)
        // With a single number, the dial intent starts at once without a dialog.
        val dial = shadowOf(one).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:+91-9800000003", dial.dataString)

        val two = server.vehicleScreen(101, "MH12AB1234")
        two.click(R.id.panelDriverDetail)
        // Two numbers bring up a single-choice dialog; checking index 1 and pressing the positive
        // button dials the second number.
        val choice = ShadowDialog.getLatestDialog() as android.app.AlertDialog
        assertEquals(2, choice.listView.adapter.count)
        choice.listView.setItemChecked(1, true)
        choice.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Lets the positive button's handler start the dial intent before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("tel:+91-9800000002", shadowOf(two).nextStartedActivity.dataString)
    }

    @Test
    fun theMapLinksShowTheVehicleAndTheWayThere() {
        val screen = server.vehicleScreen(101, "MH12AB1234")
        screen.click(R.id.btn_google_map)
        val pin = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, pin.action)
        // Only the prefix is checked: the link carries the vehicle's position after q=loc:, and
        // the remaining digits are left free.
        assertTrue(pin.dataString!!.startsWith("http://maps.google.com/maps?q=loc:18.52"))
        screen.click(R.id.btn_google_map_route)
        // The route link gives the vehicle's position as the destination address.
        assertTrue(shadowOf(screen).nextStartedActivity.dataString!!.startsWith("http://maps.google.com/maps?daddr=18.52"))
    }

    @Test
    fun theStoredGeofencesAreDrawn() {
        // The geofence data is stored in preferences before the screen is built, so the screen
        // draws the geofence while it starts up.
        server.prefs.setGeofenceData("""[{"geotype":2,"region":500.0,"geoname":"Pune depot","geopoint":[{"lat":18.5204,"lon":73.8567}],"fillColor":"","strokeColor":""}]""")
        val screen = server.vehicleScreen(101, "MH12AB1234")

        // The one stored geofence becomes exactly one Polygon overlay, titled with its name and
        // enabled.
        val geofence = screen.getMapView().overlays.filterIsInstance<Polygon>().single()
        assertEquals("Pune depot", geofence.title)
        assertTrue(geofence.isEnabled)
    }

    @Test
    fun aMapTypePickedIsStoredAndShown() {
        val screen = server.vehicleScreen(101, "MH12AB1234")
        // The map button shows the map-type sheet; its list fills asynchronously, so its two rows
        // are polled for.
        screen.click(R.id.ivMap)
        val types = screen.binding.mapTypeSheet.mapTypeList
        assertEquals(View.VISIBLE, screen.binding.mapTypeSheet.root.visibility)
        server.waitFor("the map types") { types.childCount == 2 }
        // The second row sets map type id 2 in preferences and switches the tile source to
        // OpenTopo.
        types.getChildAt(1).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(2, server.prefs.mapTypeId)
        assertEquals(TileSourceFactory.OpenTopo.name(), screen.getMapView().tileProvider.tileSource.name())
    }

    @Test
    fun theFilterShowsLiveTrackingOnlyTheMatchingVehiclesAndIsKept() {
        // The rights are stored before MainActivity is built.
        server.prefs.setUserRights("1475")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val map = (main.supportFragmentManager.findFragmentById(R.id.frame_container) as LiveTrackingFragment).requireView()
            as org.osmdroid.views.MapView
        // The titles of the live map's markers, in overlay order.
        fun shown() = map.overlays.filterIsInstance<Marker>().map { it.title }
        server.waitFor("the vehicles") { shown().size == 5 }
        // Selects menu_setting on a vehicle screen and returns the dialog that this opens.
        fun SingleVehicleActivity.filter(): android.app.Dialog {
            onOptionsItemSelected(RoboMenuItem(R.id.menu_setting))
            return ShadowDialog.getLatestDialog()
        }
        fun android.app.Dialog.check(id: Int, checked: Boolean) = findViewById<android.widget.CheckBox>(id).setChecked(checked)

        // Checking ignition-on and pressing OK on vehicle 101's screen narrows the main activity's
        // live map to three vehicles.
        server.vehicleScreen(101, "MH12AB1234").filter().apply { check(R.id.ignitionOnCheckBox, true) }.findViewById<View>(R.id.okDialogue).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("MH12AB1234", "MH12CD4321", "MH12EF5678"), shown())

        // Vehicle 102's screen reopens the filter with ignition-on still checked, so the choice
        // outlives the screen where it was made.
        val reopened = server.vehicleScreen(102, "MH12CD4321").filter()
        assertTrue(reopened.findViewById<android.widget.CheckBox>(R.id.ignitionOnCheckBox).isChecked)
        reopened.check(R.id.ignitionOnCheckBox, false)
        // Swapping from ignition-on to the alarm filter leaves two vehicles on the map.
        reopened.check(R.id.alarmCheckBox, true)
        reopened.findViewById<View>(R.id.okDialogue).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("MH12AB1234", "MH12EF5678"), shown())
    }

    @Test
    fun historyAndThePlaybackShortcutOpenTheVehiclesPlayback() {
        val screen = server.vehicleScreen(101, "MH12AB1234")
        // Both shortcuts must start the playback screen for vehicle 101; nextStartedActivity
        // consumes each intent, so the loop reads one per click.
        for (shortcut in listOf(R.id.tvHistory, R.id.llPlaybackByName)) {
            screen.click(shortcut)
            val playback = shadowOf(screen).nextStartedActivity
            assertEquals(PlaybackActivity::class.java.name, playback.component!!.className)
            // The default of 0 makes the assertion fail when the extra is absent.
            assertEquals(101, playback.getIntExtra("vehicleId", 0))
        }
    }

    @Test
    fun theOverSpeedIsRefusedEmptyAndOver200() {
        val screen = server.vehicleScreen(101, "MH12AB1234")
        // Uses the item from the screen's real options menu, so the over-speed entry must be
        // present there.
        screen.onOptionsItemSelected(shadowOf(screen).optionsMenu.findItem(R.id.menu_over_speed))
        val dialog = ShadowDialog.getLatestDialog()
        val speed = dialog.findViewById<EditText>(R.id.et_over_speed)
        val save = dialog.findViewById<View>(R.id.btn_positive)
        // Empty input shows the valid-speed toast, 201 shows the must-be-smaller toast and keeps
        // the dialog open, and 200 is accepted and closes it, so the limit of 200 is inclusive.
        save.performClick()
        assertEquals(screen.getString(R.string.please_enter_valid_speed), ShadowToast.getTextOfLatestToast())
        speed.setText("201")
        save.performClick()
        assertEquals(screen.getString(R.string.overspeed_must_be_smaller_than_200), ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isShowing)
        speed.setText("200")
        save.performClick()
        assertFalse(dialog.isShowing)
    }

    @Test
    fun theTooltipSettingsAreSavedOnlineAndRefusedOffline() {
        val screen = server.vehicleScreen(101, "MH12AB1234")
        screen.onOptionsItemSelected(RoboMenuItem(R.id.menu_setting))
        val dialog = ShadowDialog.getLatestDialog()
        // Geofence is turned off and the primary tooltip switch on; applying these is expected to
        // save battery percentage as on and geofence as off.
        dialog.findViewById<android.widget.CompoundButton>(R.id.switchGeofence).isChecked = false
        dialog.findViewById<android.widget.CompoundButton>(R.id.switchTooltipPrimary).isChecked = true
        dialog.findViewById<View>(R.id.btnApplySetting).performClick()
        server.waitFor("the settings saved") { server.prefs.isBatteryPercentage && !server.prefs.geofence }

        val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network, the same dialog is reopened, its switch unchecked and applied;
        // the screen posts the no-internet message.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        screen.onOptionsItemSelected(RoboMenuItem(R.id.menu_setting))
        dialog.findViewById<android.widget.CompoundButton>(R.id.switchTooltipPrimary).isChecked = false
        dialog.findViewById<View>(R.id.btnApplySetting).performClick()
        server.waitFor("the offline notice") { server.message(screen) == screen.getString(R.string.no_internet) }
        // The stored battery setting is unchanged, so nothing was saved offline.
        assertTrue(server.prefs.isBatteryPercentage)
    }
}
