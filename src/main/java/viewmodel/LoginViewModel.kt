/*
 * View model for the splash and login screens. Each request goes through the private request
 * helper, which launches on the main thread, builds the API from ApiClient and writes one Resource
 * into that request's LiveData. On success, login and the activation check also write to
 * AppPreferences, and the base URL the activation check stores makes ApiClient build a new client
 * on its next use. onCleared cancels the scope, so requests still in flight then write nothing.
 */
package viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.ApiResponse
import api.ApiService
import app.prefs.AppPreferences
import app.prefs.KeyboardUtils
import com.google.gson.JsonObject
import com.taltator.flitrack.vts.models.LoginDetail
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import network.ApiClient
import network.Resource
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * The requests of the splash and login screens: login, the activation-key check and the terms
 * acceptance, each sent to the stored server and answered through its LiveData. The LiveData keep
 * their latest value, so an observer that attaches after a request still gets its result.
 */
class LoginViewModel(application: Application) : AndroidViewModel(application) {
    private val prefs = AppPreferences.getInstance(application)
    /**
     * SupervisorJob keeps one failed request from cancelling the others. Dispatchers.Main lets
     * request assign LiveData.value directly.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    /**
     * One state per kind of request, so a login answer never lands with the activation observer.
     */
    private val loginState = MutableLiveData<Resource<Pair<ApiResponse<ArrayList<LoginDetail>>, String>>>()
    private val activationKeyState = MutableLiveData<Resource<Any>>()
    private val acceptTermsState = MutableLiveData<Resource<Any>>()

    /** The login result: the response and its status ("SUCCESS", "UPDATE" or "BLOCK"). */
    val loginResponse: LiveData<Resource<Pair<ApiResponse<ArrayList<LoginDetail>>, String>>>
        get() = loginState

    val activationKeyResponse: LiveData<Resource<Any>>
        get() = activationKeyState

    fun acceptTermsResult(): LiveData<Resource<Any>> = acceptTermsState

    /**
     * Sends the login with the device's details from [utils]. A status other than SUCCESS, UPDATE
     * or BLOCK is the server refusing, a failure with its message. On SUCCESS the user name and
     * password are stored, so the next start logs in with them.
     */
    fun login(userName: String, password: String, utils: KeyboardUtils, firstTimeLogin: Boolean) {
        request(loginState) { api ->
            // The bridge takes the continuation itself; mask 262144 (bit 18) lets
            // is_access_token_required take its default, true.
            val response = suspendCoroutineUninterceptedOrReturn<ApiResponse<ArrayList<LoginDetail>>> {
                ApiService.ApiServiceDefaultImpls.doLoginNewDefault(
                    api, "doLoginNew", userName, password, "", utils.deviceId, utils.appVersion,
                    utils.packageName, utils.deviceType, false, true, "Login", "0", "Overview", 0,
                    prefs.pendingAction, prefs.projectId, utils.mobileInfo, firstTimeLogin, false, it, 262144, null
                )
            }
            // For example, UPDATE yields Success paired with UPDATE but stores no credentials. Any
            // other result, null included, becomes a Failure with the server's message.
            when (val status = response.result) {
                "SUCCESS", "UPDATE", "BLOCK" -> {
                    if (status == "SUCCESS") {
                        prefs.setUserName(userName)
                        prefs.setPassword(password)
                        // User id, rights and port info come from the first LoginDetail. A missing
                        // or empty list stores empty strings.
                        prefs.setUserId(response.data?.firstOrNull()?.userId ?: "")
                        prefs.setUserRights(response.data?.firstOrNull()?.userRights ?: "")
                        prefs.setPortInfo(response.data?.firstOrNull()?.portInfo ?: "")
                    }
                    Resource.Success(Pair(response, status))
                }

                else -> refused(response)
            }
        }
    }

    /**
     * Checks [key] with the stored server. When the server knows it, the server it names (its
     * name, base URL and project) and the key are stored. A SUCCESS that names no base URL is not
     * a tracking server's answer: an IllegalStateException.
     */
    fun checkActivationKey(key: String) {
        request(activationKeyState) { api ->
            val response = api.validateActivationKey("validateActivationKey", key)
            // A refusal stores nothing.
            if (!response.isSuccess) return@request refused(response)
            val server = response.data?.firstOrNull()
            // Checked before any write, so a SUCCESS without baseUrl stores nothing; request turns
            // the IllegalStateException into a Failure.
            val baseUrl = checkNotNull(server?.text("baseUrl")) { "The server named no base URL" }
            // Prefers the key the server names and falls back to the typed key.
            prefs.setActivationKey(server?.text("activationKey") ?: key)
            // ApiClient compares this with the URL it was built on, so the next getApiService
            // builds a client for the new server.
            prefs.setBaseUrl(baseUrl)
            prefs.setServerName(server?.text("serverName") ?: "")
            prefs.setProjectId(server?.text("projectId") ?: "")
            Resource.Success(response)
        }
    }

    /** Tells the server that the logged-in user accepted the terms, now. */
    fun acceptTerms() {
        request(acceptTermsState) { api ->
            val response = api.addTermsAndCondition(prefs.userName, prefs.uniqueId, System.currentTimeMillis())
            if (response.isSuccess) Resource.Success(response) else refused(response)
        }
    }

    override fun onCleared() {
        // Cancels requests in flight. request rethrows their CancellationException, so no state is
        // written after clearing.
        scope.cancel()
    }

    /** Runs [block] on the main thread with the stored server's API; any exception is a failure. */
    private fun <T> request(state: MutableLiveData<Resource<T>>, block: suspend (ApiService) -> Resource<T>) {
        scope.launch {
            state.value = try {
                // Building the API can itself throw, for example IllegalArgumentException when no
                // base URL is stored; that also ends as a Failure.
                block(ApiClient.getApiService(getApplication()))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // Only Exception is caught; an Error propagates out of the coroutine.
                Resource.Failure(e)
            }
        }
    }

    /** The server said no: a failure with the server's message. */
    private fun refused(response: ApiResponse<*>) = Resource.Failure(Exception(response.message))

    /**
     * Null for an absent key or a JSON null; any other value goes through asString.
     */
    private fun JsonObject.text(name: String): String? = get(name)?.takeUnless { it.isJsonNull }?.asString

    companion object {
        /**
         * Kotlin's default-argument bridge, written out because SplashScreen.java calls it by
         * name: bit 3 of [mask] makes firstTimeLogin take its default, false.
         */
        @JvmStatic
        fun `login$default`(
            viewModel: LoginViewModel, userName: String, password: String, utils: KeyboardUtils,
            firstTimeLogin: Boolean, mask: Int, marker: Any?
        ) {
            // Mask 8 forces firstTimeLogin to false whatever was passed; mask 0 keeps the passed
            // value.
            viewModel.login(userName, password, utils, if (mask and 8 != 0) false else firstTimeLogin)
        }
    }
}
