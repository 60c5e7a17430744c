/*
 * Reads the vehicle extras, builds one button for each allowed command and puts a reply line below
 * them. Each press builds a JSON payload of user, vehicle, IMEI and command and sends it on the io
 * scheduler. The reply, or a generic error, is shown on the main thread. Every request goes into
 * one CompositeDisposable that onDestroy disposes, so no reply is delivered after the screen is
 * gone.
 */
package com.taltator.flitrack.vts.main

import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.prefs.AppPreferences
import com.google.gson.JsonObject
import com.taltator.gpstrackindia.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import network.ApiClient

/**
 * The commands of a vehicle: immobilize and mobilize when it can be immobilized ("isImmobilize"
 * TRUE), security on and off when it has security ("isSecurity" TRUE). A command is sent to the
 * server (sendCommand) and its reply shown.
 */
class ImmobilizeActivity : AppCompatActivity() {
    private val requests = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = intent.getStringExtra("vehicleNumber")
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        val reply = TextView(this)
        val page = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL; setPadding(32, 32, 32, 32) }
        val commands = ArrayList<Pair<Int, String>>()
        // A missing extra gives null, and null compared with "TRUE" is false, so the buttons are
        // left out. The match ignores case, so "true" counts too.
        if (intent.getStringExtra("isImmobilize").equals("TRUE", true)) {
            commands += R.string.immobilize to "IMMOBILIZE"
            commands += R.string.mobilize to "MOBILIZE"
        }
        if (intent.getStringExtra("isSecurity").equals("TRUE", true)) {
            commands += R.string.security_on to "SECURITY_ON"
            commands += R.string.security_off to "SECURITY_OFF"
        }
        // When neither flag is TRUE, the page holds only the empty reply line.
        for ((label, command) in commands) {
            page.addView(Button(this).apply {
                setText(label)
                // Presses are not blocked while a request is running, so two presses send the
                // command twice and the later reply overwrites the earlier one.
                setOnClickListener { send(command, reply) }
            })
        }
        page.addView(reply)
        setContentView(page)
    }

    private fun send(command: String, reply: TextView) {
        val payload = JsonObject()
        payload.addProperty("user_id", AppPreferences.getInstance(this).userId)
        payload.addProperty("vehicle_id", intent.getStringExtra("vehicleId"))
        payload.addProperty("imei", intent.getStringExtra("imeiNo"))
        payload.addProperty("command", command)
        requests.add(ApiClient.getApiService(this).sendCommand(payload)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ reply.text = it.message }, { reply.text = getString(R.string.oops_something_wrong_server) }))
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    override fun onDestroy() {
        requests.dispose()
        super.onDestroy()
    }
}
