/*
 * Logs in through LoginActivity's fields against the TrackingServerRule server and follows where
 * each outcome leads. openLogin activates the server before building the activity, so every login
 * goes to it, and logIn fills both fields and taps the button. The successful case goes on to
 * build MainActivity from the intent it received. It checks that the stored rights pick the
 * dashboard and that the vehicle counts and the geofences arrive.
 */
package com.taltator.flitrack.vts.main

import android.widget.TextView
import app.dashboard.DashboardFragment
import com.taltator.gpstrackindia.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.TrackingServerRule

/** Manual login on LoginActivity, and the OTP screen it leads to for an account that needs one. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    @get:Rule
    val server = TrackingServerRule()

    private lateinit var login: LoginActivity

    @Before
    fun openLogin() {
        // Activation comes first, so the activity built next is tied to this server.
        server.activate()
        login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
    }

    private fun logIn(userName: String, password: String) {
        login.binding.etUserName.setText(userName)
        login.binding.etPassword.setText(password)
        login.binding.btnLogin.performClick()
    }

    @Test
    fun theRightPasswordOpensMainAndIsKeptForTheNextStart() {
        logIn("demo", "demo123")

        val main = server.nextActivity(login)
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        assertTrue(login.isFinishing)
        assertTrue(server.prefs.isLoggedIn)
        assertEquals("demo", server.prefs.userName)
        // The user id and the non-empty token come from the server's reply, not from anything
        // typed.
        assertEquals("1", server.prefs.userId)
        assertEquals("demo123", server.prefs.password)
        assertTrue(server.prefs.loginToken.isNotEmpty())
        // the rights the server grants decide the home screen
        val home = Robolectric.buildActivity(MainActivity::class.java, main).setup().get()
        assertTrue(home.supportFragmentManager.findFragmentById(R.id.frame_container) is DashboardFragment)
        // The counts arrive after the screen is built, so the test waits for txtTotal to be shown.
        // Only the digits are compared, so text around the numbers does not matter.
        server.waitFor("the dashboard's counts") { home.findViewById<TextView>(R.id.txtTotal).isShown }
        assertEquals("5", home.findViewById<TextView>(R.id.txtTotal).text.toString().filter { it.isDigit() })
        assertEquals("2", home.findViewById<TextView>(R.id.txtRunning).text.toString().filter { it.isDigit() })
        // Geofences are stored as text in prefs; the test waits for a known name to appear in it.
        server.waitFor("the user's geofences") { server.prefs.geofenceData.contains("Pune depot") }
    }

    @Test
    fun emptyFieldsAndAWrongPasswordStayWithTheirMessage() {
        // A one-space name counts as empty. Neither empty case waits, because neither needs the
        // server.
        logIn(" ", "demo123")
        assertEquals("Please enter user name", server.message(login))
        logIn("demo", "")
        assertEquals("Please enter password", server.message(login))

        logIn("demo", "wrong")
        server.waitFor("the refusal") { server.message(login) == "Invalid user name or password." }
        assertNull(shadowOf(login).nextStartedActivity)
        assertFalse(server.prefs.isLoggedIn)
    }

    @Test
    fun anOtpAccountIsLoggedInOnlyWithTheRightOtp() {
        logIn("otpuser", "otp123")
        val next = server.nextActivity(login)
        assertEquals(OtpActivity::class.java.name, next.component!!.className)
        // An account that needs an OTP is sent to OtpActivity, with the session not yet marked as
        // logged in.
        assertFalse(server.prefs.isLoggedIn)

        val otp = Robolectric.buildActivity(OtpActivity::class.java, next).setup().get()
        // A wrong code is refused by the server and keeps the session logged out; the right code
        // follows.
        otp.binding.etOtp.setText("1234")
        otp.binding.btnSubmit.performClick()
        server.waitFor("the refusal") { server.message(otp) == "Invalid OTP." }
        assertFalse(server.prefs.isLoggedIn)

        // The server takes the OTP only with the session token of the login.
        otp.binding.etOtp.setText("4321")
        otp.binding.btnSubmit.performClick()
        assertEquals(MainActivity::class.java.name, server.nextActivity(otp).component!!.className)
        assertTrue(server.prefs.isLoggedIn)
    }
}
