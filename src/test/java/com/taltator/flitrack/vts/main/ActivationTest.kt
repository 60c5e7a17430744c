/*
 * Drives the Activation screen through its key field and button against a TrackingServerRule
 * server, then checks what is stored and where the screen goes. A known key typed with spaces
 * around it leads to LoginActivity and stores the trimmed key, a base URL under the rule's url and
 * a project id. A blank key or an unknown key leaves the screen open with a message and stores
 * nothing.
 */
package com.taltator.flitrack.vts.main

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.TrackingServerRule

@RunWith(RobolectricTestRunner::class)
class ActivationTest {
    @get:Rule
    val server = TrackingServerRule()

    /**
     * Lazy, so the activity is built only when a test body first uses it. Property initializers
     * run before JUnit applies the rule, so an eager build would come before the server is
     * prepared.
     */
    private val activation by lazy { Robolectric.buildActivity(Activation::class.java).setup().get() }

    private fun activate(key: String) {
        activation.binding.etActivationKey.setText(key)
        activation.binding.btnActivate.performClick()
    }

    @Test
    fun aKnownKeyStoresItsServerAndOpensLoginConnectedToIt() {
        // The server list starts with a server that is down; the key is checked with the next.
        activate(" FLEETWEST ")

        val next = server.nextActivity(activation)
        assertEquals(LoginActivity::class.java.name, next.component!!.className)
        assertEquals("FLEETWEST", server.prefs.activationKey)
        assertEquals(server.url + "fleet/", server.prefs.baseUrl)
        assertEquals("21", server.prefs.projectId)
        val login = Robolectric.buildActivity(LoginActivity::class.java, next).setup().get()
        assertEquals("Connected to Fleet West", login.binding.tvConnectedTo.text.toString())
    }

    @Test
    fun anEmptyOrUnknownKeyStaysWithAMessage() {
        activate("  ")
        assertEquals("Please enter activation key", server.message(activation))

        activate("NOSUCHKEY")
        server.waitFor("the refusal") { server.message(activation) == "Invalid activation key." }
        assertFalse(activation.isFinishing)
        assertNull(shadowOf(activation).nextStartedActivity)
        assertFalse(server.prefs.hasActivationKey())
    }
}
