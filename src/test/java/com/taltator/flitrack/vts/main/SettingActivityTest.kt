/*
 * Checks the settings screen and the privacy policy screen against the rule's preference store.
 * Saving with no change cancels. Changing the marker-label switch and both format spinners returns
 * OK, writes the preferences, and a fresh settings screen reads them back. The policy test polls
 * the web view until it has loaded an address, checks that the address is the server's
 * privacy-policy path, and fetches the page directly to check its text.
 */
package com.taltator.flitrack.vts.main

import android.app.Activity
import android.view.View
import android.webkit.WebView
import android.widget.Spinner
import androidx.appcompat.widget.SwitchCompat
import com.taltator.gpstrackindia.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.TrackingServerRule

@RunWith(RobolectricTestRunner::class)
class SettingActivityTest {
    @get:Rule
    val server = TrackingServerRule()

    /**
     * Each call builds a new activity through create, start and resume, so it shows whatever the
     * preferences hold at that moment.
     */
    private fun settings(): SettingActivity = Robolectric.buildActivity(SettingActivity::class.java).setup().get()

    @Test
    fun savedSettingsAreStoredAndOnlyAChangeReturnsOk() {
        val unchanged = settings()
        unchanged.findViewById<View>(R.id.btnSave).performClick()
        // Saving without any change sets RESULT_CANCELED and still finishes the screen.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(unchanged).resultCode)
        assertTrue(unchanged.isFinishing)

        val changed = settings()
        changed.findViewById<SwitchCompat>(R.id.swMarkerLabel).isChecked = false
        // As the asserted preferences show, spinner index 2 maps to yyyy-MM-dd and time index 1
        // maps to HH:mm:ss.
        changed.findViewById<Spinner>(R.id.spDateFormat).setSelection(2)
        changed.findViewById<Spinner>(R.id.spTimeFormat).setSelection(1)
        changed.findViewById<View>(R.id.btnSave).performClick()

        assertEquals(Activity.RESULT_OK, shadowOf(changed).resultCode)
        assertFalse(server.prefs.isShowMarkerLabel)
        assertEquals("yyyy-MM-dd", server.prefs.dateFormat)
        assertEquals("HH:mm:ss", server.prefs.timeFormat)
        val again = settings()
        assertFalse(again.findViewById<SwitchCompat>(R.id.swMarkerLabel).isChecked)
        assertEquals("yyyy-MM-dd", again.findViewById<Spinner>(R.id.spDateFormat).selectedItem)
    }

    @Test
    fun thePrivacyPolicyShowsThePageTheServerNames() {
        // The policy address comes from the server, so activate is called before the screen is
        // built.
        server.activate()
        val policy = Robolectric.buildActivity(PrivacyPolicy::class.java).setup().get()
        val page = policy.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as WebView

        server.waitFor("the policy's address") { shadowOf(page).lastLoadedUrl != null }
        assertEquals(server.url + "privacy-policy", shadowOf(page).lastLoadedUrl)
        // Reads the loaded address over HTTP to confirm that the server returns the policy text
        // there.
        assertTrue(java.net.URL(shadowOf(page).lastLoadedUrl).readText().contains("shared with no one"))
        // Up navigation returns true and finishes the screen.
        assertTrue(policy.onSupportNavigateUp())
        assertTrue(policy.isFinishing)
    }
}
