/*
 * Checks how the splash screen routes a user whose credentials are stored. Each test stores a
 * login with server.logIn, sometimes points the base URL at another server, builds the splash, and
 * then reads the next activity or the dialog it shows. Dialog tests go through press, which checks
 * the message, clicks a button and idles the main looper, so the resulting intent or finish has
 * already happened. The blocked, notice and expired accounts lead to their own dialogs. Other
 * tests cover an empty detail list, an app older than the server's minimum version, a refused
 * connection, and an activation key that changes the base URL before login.
 */
package com.taltator.flitrack.vts.main

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import com.taltator.gpstrackindia.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.TrackingServer
import server.TrackingServerRule
import java.nio.file.Files
import java.nio.file.Paths

/** The splash logs a logged-in user in again with the stored credentials and routes the answer. */
@RunWith(RobolectricTestRunner::class)
class SplashLoginTest {
    @get:Rule
    val server = TrackingServerRule()

    /**
     * Built through create, start and resume, so the splash begins its work during setup.
     */
    private fun splash() = Robolectric.buildActivity(SplashScreen::class.java).setup().get()

    /** Presses [button] of the dialog the splash shows, after checking its message. */
    private fun press(message: String, button: Int) {
        val dialog = server.dialog()
        assertEquals(message, server.text(dialog))
        dialog.getButton(button).performClick()
        // Lets the button's handler run before the caller checks intents or finishing.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Checks that the intent targets MainActivity and that its isOpenExpiryLogReport extra matches
     * the expectation; the default is the opposite value, so an absent extra always fails.
     */
    private fun Intent.opensMain(expiryReport: Boolean) {
        assertEquals(MainActivity::class.java.name, component!!.className)
        assertEquals(expiryReport, getBooleanExtra("isOpenExpiryLogReport", !expiryReport))
    }

    @Test
    fun aLoggedInUserGoesStraightToMain() {
        server.logIn("demo", "demo123")
        val splash = splash()
        assertEquals(MainActivity::class.java.name, server.nextActivity(splash).component!!.className)
        // The splash finishes after starting main.
        assertTrue(splash.isFinishing)
    }

    @Test
    fun aLoginReplyWithAnEmptyDetailListGoesToMain() {
        server.logIn("demo", "demo123")
        // answering serves the given body: a SUCCESS result with an empty data array still leads
        // to main.
        server.prefs.setBaseUrl(server.answering("""{"result": "SUCCESS", "data": []}"""))
        assertEquals(MainActivity::class.java.name, server.nextActivity(splash()).component!!.className)
    }

    @Test
    fun aBlockedAccountsDialogClosesTheApp() {
        server.logIn("blocked", "blocked123")
        val splash = splash()
        // OK on the blocked dialog finishes the splash and starts nothing.
        press("This account has been blocked. Please contact your service provider.", DialogInterface.BUTTON_POSITIVE)
        assertTrue(splash.isFinishing)
        assertNull(shadowOf(splash).nextStartedActivity)
    }

    @Test
    fun anOldVersionsDialogOpensTheStoreListing() {
        // A server that wants a newer app than this one (1.0).
        val data = Files.createTempFile("data", ".json")
        // Copies the shared data with the minimum version raised to 2.5 into a temporary file, so
        // the shared stub file is not changed.
        Files.writeString(data, Files.readString(Paths.get("stubs/server/data.json"))
            .replace("\"minAppVersion\": \"1.0\"", "\"minAppVersion\": \"2.5\""))
        // A second server runs on the copy; the finally block stops it and deletes the file even
        // when an assertion fails.
        val newer = TrackingServer(data)
        try {
            server.logIn("demo", "demo123")
            server.prefs.setBaseUrl(newer.start())
            val splash = splash()
            press("Version 2.5 or later is required; this app is version 1.0.", DialogInterface.BUTTON_POSITIVE)
            val store = server.nextActivity(splash)
            assertEquals(Intent.ACTION_VIEW, store.action)
            // The store link names the app's package.
            assertEquals("market://details?id=com.taltator.gpstrackindia", store.dataString)
            assertTrue(splash.isFinishing)
        } finally {
            newer.stop()
            Files.delete(data)
        }
    }

    @Test
    fun aServerMessageIsALicenceWarningWhoseOkOpensMain() {
        server.logIn("notice", "notice123")
        val splash = splash()
        press("Your licence is due for renewal. Please contact your service provider.", DialogInterface.BUTTON_POSITIVE)
        // OK on the licence warning opens main without the expiry report.
        server.nextActivity(splash).opensMain(expiryReport = false)
    }

    @Test
    fun anExpiredVehiclesDialogOpensMainWithOrWithoutTheExpiryReport() {
        server.logIn("expired", "expired123")
        val expired = "Expired vehicles: MH14CD5678 (expired on 2024-03-31)"
        val first = splash()
        // The positive button opens main with the expiry report; on a fresh splash with the same
        // login, the negative button opens it without the report.
        press(expired, DialogInterface.BUTTON_POSITIVE)
        server.nextActivity(first).opensMain(expiryReport = true)

        val second = splash()
        press(expired, DialogInterface.BUTTON_NEGATIVE)
        server.nextActivity(second).opensMain(expiryReport = false)
    }

    @Test
    fun theMycabBuildsFirstScreenGoesOnToMain() {
        // This screen needs no login: it starts main straight away and finishes.
        val find = Robolectric.buildActivity(FindMyVehicle::class.java).setup().get()
        assertEquals(MainActivity::class.java.name, server.nextActivity(find).component!!.className)
        assertTrue(find.isFinishing)
    }

    @Test
    fun aRefusedConnectionIsRetriedOnceThenReported() {
        server.logIn("demo", "demo123")
        // refusedUrl is an address that refuses connections.
        server.prefs.setBaseUrl(server.refusedUrl)
        val splash = splash()
        val unreachable = splash.getString(R.string.error_server_unreachable)
        server.waitFor("the error") { server.message(splash) == unreachable }
        // Once the error is shown, appReviewCount reads 2, and the splash stays open.
        assertEquals(2, server.prefs.appReviewCount)
        assertFalse(splash.isFinishing)
    }

    @Test
    fun anAllowedClientsKeyIsCheckedAgainOverTheServerListBeforeLogin() {
        server.logIn("demo", "demo123")
        // With this key and the server-IP flag set, the splash first looks the key up in the
        // server list. The base URL becomes the server's url plus realtrack/, the server name is
        // stored and the flag is cleared before main opens.
        server.prefs.setActivationKey("realtrack")
        server.prefs.setServerIp(true)
        val splash = splash()

        assertEquals(MainActivity::class.java.name, server.nextActivity(splash).component!!.className)
        assertEquals(server.url + "realtrack/", server.prefs.baseUrl)
        assertEquals("RealTrack", server.prefs.serverName)
        assertFalse(server.prefs.isServerIp)
    }
}
