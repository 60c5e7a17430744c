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
    fun theClientIsKeptUntilResetOrANewServerIsStored() {
        val prefs = AppPreferences.getInstance(context)
        prefs.setBaseUrl("http://127.0.0.1:1/vts")
        val first = ApiClient.getApiService(context)
        assertSame(first, ApiClient.getApiService(context))

        ApiClient.reset()
        val second = ApiClient.getApiService(context)
        assertNotSame(first, second)
        prefs.setBaseUrl("http://127.0.0.1:2/")
        assertNotSame(second, ApiClient.getApiService(context))
    }

    @Test
    fun withoutAStoredServerThereIsNoClient() {
        assertThrows(IllegalArgumentException::class.java) { ApiClient.getApiService(context) }
    }
}
