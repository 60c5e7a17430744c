/*
 * Submit checks the typed code and the network first. Then verify posts the stored user name and
 * the OTP to authenticateOtp inside a MainScope coroutine. On success it sets the logged-in flag,
 * opens MainActivity and closes every activity below it in the task. On a refusal it keeps the
 * screen open, so the user can try again. onDestroy cancels the scope, which stops a check that is
 * still running.
 */
package com.taltator.flitrack.vts.main

import android.os.Bundle
import android.view.LayoutInflater
import api.ApiPayload
import app.binding.OtpVerifyBinding
import base.BaseActivity
import com.taltator.gpstrackindia.R
import error.ErrorHandler
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import network.Resource

/**
 * The screen where the OTP of a login is typed (opened by LoginActivity for an account that needs
 * one). The server checks it for the user who logged in; the right one marks the user logged in
 * and opens the main screen, a wrong one shows the server's message.
 */
class OtpActivity : BaseActivity<OtpVerifyBinding>(BindingInflater) {
    private val scope = MainScope()

    companion object BindingInflater : (LayoutInflater) -> OtpVerifyBinding {
        override fun invoke(p1: LayoutInflater) = OtpVerifyBinding.inflate(p1)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.btnSubmit.setOnClickListener { submit() }
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }

    private fun submit() {
        val otp = binding.etOtp.text.toString().trim()
        when {
            otp.isEmpty() -> showMessage(getString(R.string.enter_otp))
            !isNetworkAvailable() -> showNoInternet()
            else -> verify(otp)
        }
    }

    private fun verify(otp: String) {
        showProgress(true)
        scope.launch {
            try {
                // prefs.userName must already have been stored by the login screen, because the
                // code is checked against that name.
                val response = apiService.authenticateOtp(ApiPayload.of("user_name" to prefs.userName, "otp" to otp))
                showProgress(false)
                if (response.isSuccess) {
                    prefs.setLoggedIn(true)
                    launchActivity(MainActivity::class.java)
                    // The login screen underneath goes as well.
                    finishAffinity()
                } else {
                    showMessage(response.message)
                }
            } catch (e: CancellationException) {
                // Rethrown so that the cancel in onDestroy ends the coroutine instead of being
                // reported as a network error.
                throw e
            } catch (e: Exception) {
                showProgress(false)
                // The exception is wrapped as a Resource.Failure so that the same handler the view
                // models use can report it.
                ErrorHandler.handleError(Resource.Failure(e), this@OtpActivity)
            }
        }
    }
}
