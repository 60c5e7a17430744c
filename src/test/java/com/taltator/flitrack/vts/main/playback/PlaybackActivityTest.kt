/*
 * Tests the playback screen of vehicle 101, reached the way a user reaches it: sign in, open the
 * vehicle screen, tap its playback panel. Each test starts on today's track, which has no points.
 * pickYesterday opens the day dialog, picks the previous day and waits for a Polyline overlay, the
 * sign that the track has loaded. The tests then replay that day on the main looper's clock, or
 * switch the route and data-point overlays through the settings dialog.
 */
package com.taltator.flitrack.vts.main.playback

import android.Manifest
import android.os.Looper
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import com.taltator.gpstrackindia.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.osmdroid.views.overlay.Marker
import org.osmdroid.views.overlay.Polyline
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import server.TrackingServerRule
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Calendar
import java.util.Locale

/** The playback of demo's MH12AB1234 (data.json, id 101): two trips yesterday, one the day before, none today. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class PlaybackActivityTest {
    @get:Rule
    val server = TrackingServerRule()
    private val context = RuntimeEnvironment.getApplication()
    /**
     * This is taken when the test instance is created, so it is the same day that pickDay(1) picks
     * unless the run crosses midnight.
     */
    private val yesterday = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -1) }

    @Before
    fun signIn() {
        server.signIn("demo", "demo123")
        shadowOf(context).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    /** The playback the vehicle's panel opens, on today's track. */
    private fun playback(): PlaybackActivity {
        val vehicle = server.vehicleScreen(101, "MH12AB1234")
        vehicle.findViewById<View>(R.id.panel_play_back).performClick()
        val opened = shadowOf(vehicle).nextStartedActivity
        // The panel passes the speed unit as an extra, and the tooltip's speed text later shows
        // the same unit.
        assertEquals("km/h", opened.getStringExtra("speedUnit"))
        return Robolectric.buildActivity(PlaybackActivity::class.java, opened).setup().get()
    }

    private fun PlaybackActivity.pickYesterday() {
        binding.btnDay.performClick()
        server.pickDay(1)
        // The track loads asynchronously, so the helper returns only once a Polyline is on the map
        // and callers can read the overlays.
        server.waitFor("the track") { mapView.overlays.any { it is Polyline } }
    }

    @Test
    fun aDayWithoutTripsShowsNoPointsAndADayWithTripsIsReplayedToItsEnd() {
        val screen = playback()
        server.waitFor("today's empty track") { screen.binding.tvNoPoints.visibility == View.VISIBLE }

        screen.pickYesterday()
        // The tooltip prints dates as dd-MM-yyyy, so the expected text is built from yesterday in
        // that pattern.
        val day = SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(yesterday.time)
        assertEquals(View.GONE, screen.binding.tvNoPoints.visibility)
        assertEquals("$day 08:05:00", screen.binding.playbackTooltip.tvDateTime.text.toString())
        assertEquals("Kothrud, Pune", screen.binding.playbackTooltip.tvLocation.text.toString())

        screen.binding.btnPlay.performClick()
        // Thirty seconds of looper time takes the replay to its last point, whose time and zero
        // speed the tooltip then shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        assertEquals("$day 18:45:00", screen.binding.playbackTooltip.tvDateTime.text.toString())
        assertEquals("0 km/h", screen.binding.playbackTooltip.tvAvgSpeed.text.toString())
    }

    @Test
    fun theSettingsShowAndHideTheRouteAndTheDataPoints() {
        val screen = playback()
        screen.pickYesterday()
        // single() also checks that the day draws exactly one route line.
        val route = screen.mapView.overlays.filterIsInstance<Polyline>().single()
        val markers = screen.mapView.overlays.filterIsInstance<Marker>()
        assertTrue(route.isEnabled)
        // Before any setting changes, the route is on and at least one data-point marker is
        // hidden.
        assertTrue(markers.any { !it.isEnabled })

        screen.binding.btnSettings.performClick()
        val settings = ShadowDialog.getLatestDialog()
        // Flipping the switches changes the overlays captured before the dialog opened at once,
        // with no confirm button pressed.
        settings.findViewById<SwitchCompat>(R.id.swShowRoute).isChecked = false
        settings.findViewById<SwitchCompat>(R.id.swShowDataPoints).isChecked = true

        assertFalse(route.isEnabled)
        assertTrue(markers.all { it.isEnabled })
    }
}
