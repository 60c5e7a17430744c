/*
 * Shows an empty WebView at once. A main-thread coroutine then sends the stored project id to the
 * server and loads the URL it returns. A refusal, a null URL or a failed request shows a long
 * Toast instead. onDestroy cancels the SupervisorJob scope.
 */
package com.taltator.flitrack.vts.main

import android.os.Bundle
import android.webkit.WebView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.prefs.AppPreferences
import com.google.gson.JsonObject
import com.taltator.gpstrackindia.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import network.ApiClient

/**
 * The privacy policy: the tracking server names the page, which is shown in the screen. The
 * action bar's up arrow, like back, leaves.
 */
class PrivacyPolicy : AppCompatActivity() {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val webView = WebView(this)
        setContentView(webView)
        title = getString(R.string.PRIVACY_POLICY)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val payload = JsonObject()
        payload.addProperty("project_id", AppPreferences.getInstance(this).projectId)
        scope.launch {
            try {
                val response = ApiClient.getApiService(this@PrivacyPolicy).getMobileNotificationPrivacyPolicyUrl(payload)
                val url = response.data
                // A successful reply with null data is treated like a refusal: it shows the
                // server's message, or the generic text when that message is null.
                if (response.isSuccess && url != null) webView.loadUrl(url) else showError(response.message)
            } catch (e: CancellationException) {
                // Rethrown so that cancelling the scope stops the request quietly instead of
                // showing an error toast.
                throw e
            } catch (e: Exception) {
                // Null makes showError fall back to the generic server-error string.
                showError(null)
            }
        }
    }

    private fun showError(message: String?) {
        Toast.makeText(this, message ?: getString(R.string.oops_something_wrong_server), Toast.LENGTH_LONG).show()
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }
}
