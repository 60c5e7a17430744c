package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import api.ApiResponse
import app.prefs.KeyboardUtils
import com.taltator.flitrack.vts.models.LoginDetail
import network.Resource

/**
 * PLACEHOLDER (issue 3 makes the requests real): the members the splash and login screens use.
 * Each request answers with a failure for now. The LiveData keep their latest value, so an
 * observer that attaches after a request still gets its result.
 */
class LoginViewModel : ViewModel() {
    private val loginState = MutableLiveData<Resource<Pair<ApiResponse<ArrayList<LoginDetail>>, String>>>()
    private val activationKeyState = MutableLiveData<Resource<Any>>()
    private val acceptTermsState = MutableLiveData<Resource<Any>>()

    /** The login result: the response and its status ("SUCCESS", "UPDATE" or "BLOCK"). */
    val loginResponse: LiveData<Resource<Pair<ApiResponse<ArrayList<LoginDetail>>, String>>>
        get() = loginState

    val activationKeyResponse: LiveData<Resource<Any>>
        get() = activationKeyState

    fun acceptTermsResult(): LiveData<Resource<Any>> = acceptTermsState

    fun login(userName: String, password: String, utils: KeyboardUtils, firstTimeLogin: Boolean) {
        loginState.value = Resource.Failure(UnsupportedOperationException("Login is not built yet"))
    }

    fun checkActivationKey(key: String) {
        activationKeyState.value = Resource.Failure(UnsupportedOperationException("Activation is not built yet"))
    }

    fun acceptTerms() {
        acceptTermsState.value = Resource.Failure(UnsupportedOperationException("Terms are not built yet"))
    }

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
            viewModel.login(userName, password, utils, if (mask and 8 != 0) false else firstTimeLogin)
        }
    }
}
