/*
 * The activate button trims the key, clears the stored base URL and asks LoginViewModel to check
 * the key. The answer comes back through activationKeyResponse. Each Failure stores the next entry
 * of the server list as the base URL and asks again. The first Success opens LoginActivity and
 * closes this screen.
 */
package com.taltator.flitrack.vts.main

import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import app.binding.ActivityActivationBinding
import base.BaseActivity
import com.taltator.gpstrackindia.BuildConfig
import com.taltator.gpstrackindia.R
import error.ErrorHandler
import network.Resource
import viewmodel.LoginViewModel

/**
 * The screen where the activation key is typed. The key is checked with each server of
 * BuildConfig.SERVER_URL_ARRAY in turn until one knows it; that server's name, base URL and
 * project are stored with the key and the login screen opens. When no server knows the key, the
 * last answer is shown and the screen stays.
 */
class Activation : BaseActivity<ActivityActivationBinding>(BindingInflater) {
    private lateinit var loginViewModel: LoginViewModel
    /**
     * Kept between retries so that every server is asked about the same key, even if the field is
     * edited while the checks run.
     */
    private var activationKey = ""

    /** Next position in BuildConfig.SERVER_URL_ARRAY to check the key with. */
    private var serverUrlIndex = 0

    companion object BindingInflater : (LayoutInflater) -> ActivityActivationBinding {
        override fun invoke(p1: LayoutInflater) = ActivityActivationBinding.inflate(p1)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loginViewModel = ViewModelProvider(this).get(LoginViewModel::class.java)
        binding.btnActivate.setOnClickListener { activate() }
        // Both the first answer and the answer to every retry arrive here.
        loginViewModel.activationKeyResponse.observe(this) { result -> onKeyChecked(result) }
    }

    private fun activate() {
        activationKey = binding.etActivationKey.text.toString().trim()
        when {
            activationKey.isEmpty() -> showMessage(getString(R.string.enter_activation_key))
            !isNetworkAvailable() -> showNoInternet()
            else -> {
                // As on the splash: a check without a stored server fails, and the walk over the
                // server list starts from its first entry.
                prefs.clearBaseUrl()
                serverUrlIndex = 0
                loginViewModel.checkActivationKey(activationKey)
                showProgress(true)
            }
        }
    }

    private fun onKeyChecked(result: Resource<Any>) {
        when (result) {
            is Resource.Success -> {
                showProgress(false)
                launchActivity(LoginActivity::class.java)
                finish()
            }

            is Resource.Failure -> if (serverUrlIndex < BuildConfig.SERVER_URL_ARRAY.size) {
                // Postfix increment stores the entry at the current index and then moves on. With
                // three servers, the first three failures store entries 0, 1 and 2, and the fourth
                // failure falls to the else branch.
                prefs.setBaseUrl(BuildConfig.SERVER_URL_ARRAY[serverUrlIndex++])
                loginViewModel.checkActivationKey(activationKey)
            } else {
                showProgress(false)
                // Only the last failure reaches the user, because every earlier one is turned into
                // a silent retry.
                ErrorHandler.handleError(result, this)
            }
        }
    }
}
