/*
 * Checks that clearPreferences ends the session but keeps the device's activation. After
 * activatedAndLoggedIn stores both kinds of value, the login flag and token are reset, while the
 * activation key, server URL and unique id survive.
 */
package app.prefs

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppPreferencesTest {
    private val prefs = AppPreferences.getInstance(RuntimeEnvironment.getApplication())

    /**
     * Returns the unique id as read before clearing, so the test can compare it with the one read
     * afterwards.
     */
    private fun activatedAndLoggedIn(): String {
        prefs.setActivationKey("demo")
        prefs.setBaseUrl("http://127.0.0.1:1/")
        prefs.setLoggedIn(true)
        prefs.setLoginToken("token")
        return prefs.uniqueId
    }

    @Test
    fun logoutEndsTheSessionButKeepsTheActivation() {
        val uniqueId = activatedAndLoggedIn()

        prefs.clearPreferences()

        assertFalse(prefs.isLoggedIn)
        assertEquals("", prefs.loginToken)
        assertEquals("demo", prefs.activationKey)
        assertEquals("http://127.0.0.1:1/", prefs.baseUrl)
        assertEquals(uniqueId, prefs.uniqueId)
    }
}
