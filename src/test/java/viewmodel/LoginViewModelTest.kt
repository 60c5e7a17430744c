/*
 * Checks that accepting the terms through LoginViewModel is kept by the server. The same view
 * model logs in as the notice user before and after acceptTerms, and the terms flag in the login
 * answer changes from false to true. termsAccepted clears the stored user name first, so its wait
 * ends only when the new login writes it back.
 */
package viewmodel

import app.prefs.KeyboardUtils
import network.Resource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.TrackingServerRule

@RunWith(RobolectricTestRunner::class)
class LoginViewModelTest {
    @get:Rule
    val server = TrackingServerRule()

    private val app = RuntimeEnvironment.getApplication()

    /** Whether the login of [vm] as "notice" says the terms were accepted. */
    private fun termsAccepted(vm: LoginViewModel): Boolean {
        server.prefs.setUserName("")
        vm.login("notice", "notice123", KeyboardUtils(app), true)
        // The wait ends when the stored user name is written back as notice, after which the login
        // LiveData is read.
        server.waitFor("the login") { server.prefs.userName == "notice" }
        val login = vm.loginResponse.value as Resource.Success
        // data.first is the login answer, and its first entry is the user whose terms flag is
        // read.
        return login.data.first.data!![0].isAcceptTerms
    }

    @Test
    fun acceptedTermsAreSentForTheLoggedInUser() {
        server.activate()
        val vm = LoginViewModel(app)
        assertEquals(false, termsAccepted(vm))

        vm.acceptTerms()
        // A non-null result means the answer has arrived; the next line then checks that it
        // succeeded.
        server.waitFor("the answer") { vm.acceptTermsResult().value != null }
        assertTrue(vm.acceptTermsResult().value is Resource.Success)
        assertEquals(true, termsAccepted(vm))
    }
}
