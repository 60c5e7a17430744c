/*
 * Drives app start-up under Robolectric. It shows the splash, moves the main looper's clock
 * forward, and checks which screen the splash starts for the preferences that are stored. Both
 * tests share screenAfterSplash. The second test writes an activation key before calling it, so
 * the splash already sees the key when it chooses.
 */
package com.taltator.flitrack.vts.main

import android.content.Intent
import android.os.Looper
import android.view.View
import app.prefs.AppPreferences
import com.taltator.gpstrackindia.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StartTest {
    /** Shows the splash, then returns the screen it opens 3 s later. */
    private fun screenAfterSplash(): Intent {
        val splash = Robolectric.buildActivity(SplashScreen::class.java).setup().get()
        assertTrue(splash.findViewById<View>(R.id.ivSplashLogo).isShown)
        // Advancing 2900 ms and then 100 ms fixes the hand-off at exactly 3000 ms: nothing may
        // start before then, and the splash must be finishing after it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900))
        assertNull(shadowOf(splash).peekNextStartedActivity())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertTrue(splash.isFinishing)
        // nextStartedActivity removes the recorded intent, so each call of this helper returns it
        // only once.
        return shadowOf(splash).nextStartedActivity
    }

    @Test
    fun withNothingStoredTheSplashOpensActivation() {
        val next = screenAfterSplash()
        // The double bang fails the test if the splash started an intent with no explicit
        // component.
        assertEquals(Activation::class.java.name, next.component!!.className)

        val activation = Robolectric.buildActivity(Activation::class.java, next).setup().get()
        assertTrue(activation.binding.etActivationKey.isShown)
        assertTrue(activation.binding.btnActivate.isShown)
    }

    @Test
    fun withAKeyAndNobodyLoggedInTheSplashOpensTheLoginPanel() {
        // The key is stored before the splash is built. No logged-in flag is stored, and with that
        // the splash goes to the login screen instead of the activation screen.
        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).setActivationKey("demo")

        val next = screenAfterSplash()
        assertEquals(LoginActivity::class.java.name, next.component!!.className)

        val login = Robolectric.buildActivity(LoginActivity::class.java, next).setup().get()
        assertTrue(login.binding.layoutLogin.isShown)
        assertTrue(login.binding.etUserName.isShown)
        assertTrue(login.binding.btnLogin.isShown)
    }
}
