package network

import app.prefs.AppPreferences
import org.junit.After
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ApiClientTest {
    private val context = RuntimeEnvironment.getApplication()

    @After
    fun forgetClient() = ApiClient.reset()

    @Test
    fun theClientIsKeptUntilResetThenBuiltOnTheStoredUrl() {
        val prefs = AppPreferences.getInstance(context)
        prefs.setBaseUrl("http://127.0.0.1:1/vts")
        val first = ApiClient.getApiService(context)
        prefs.setBaseUrl("http://127.0.0.1:2/")
        assertSame(first, ApiClient.getApiService(context))

        ApiClient.reset()
        assertNotSame(first, ApiClient.getApiService(context))
    }

    @Test
    fun withoutAStoredServerThereIsNoClient() {
        assertThrows(IllegalStateException::class.java) { ApiClient.getApiService(context) }
    }
}
