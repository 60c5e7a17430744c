/*
 * Builds its screen in code: a ListView with a hidden text view as its empty view. It computes a
 * window of the last day in the server format, asks the server for the alerts of the user or of
 * one vehicle, and turns each returned row into one line of text. Any failed or unsuccessful
 * answer ends in a toast, and the up arrow closes the screen.
 */
package com.taltator.flitrack.vts.reports

import android.os.Bundle
import android.text.format.DateUtils
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import api.DashboardResponse
import app.prefs.AppPreferences
import com.taltator.flitrack.vts.widgets.daterange.DateRangeSelectView
import com.taltator.gpstrackindia.R
import network.ApiClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The alerts of the last 24 hours, newest first: of all the user's vehicles, or of one when the
 * intent names its "vehicleId". One line each: vehicle number, alert, time.
 */
class AlertReport : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val list = ListView(this)
        setContentView(list)
        title = getString(R.string.ALERT)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val empty = TextView(this)
        empty.setText(R.string.no_alerts)
        // Laid over the list with the list's own layout params; it stays hidden until it becomes
        // the empty view.
        addContentView(empty, list.layoutParams)
        empty.visibility = android.view.View.GONE

        val prefs = AppPreferences.getInstance(this)
        // Locale.ENGLISH keeps the digits ASCII whatever the device language is.
        val format = SimpleDateFormat(DateRangeSelectView.SERVER_FORMAT, Locale.ENGLISH)
        val now = System.currentTimeMillis()
        // DAY_IN_MILLIS is exactly 86,400,000 ms, so the window is 24 hours back from now, not the
        // start of a calendar day.
        val from = format.format(Date(now - DateUtils.DAY_IN_MILLIS))
        val to = format.format(Date(now))
        val api = ApiClient.getApiService(this)
        // When present, the extra must be a decimal integer string, since toInt throws on anything
        // else.
        val vehicleId = intent.getStringExtra("vehicleId")
        val call = if (vehicleId == null) {
            api.getUserDateRangeData("getAlertReport", prefs.userId, from, to, "Open", "1212", "Report", 0, "")
        } else {
            api.getVehicleDateRangeData("getAlertReport", prefs.userId, vehicleId.toInt(), from, to, "Open", "1212", "Report", 0, "")
        }
        call.enqueue(object : Callback<DashboardResponse> {
            override fun onResponse(call: Call<DashboardResponse>, response: Response<DashboardResponse>) {
                val result = response.body()
                // A missing body, as on an HTTP error status, also lands here; the server's
                // message is shown if there is one, and the fallback text otherwise.
                if (result?.result != "SUCCESS") {
                    showError(result?.message)
                    return
                }
                // A null data list gives no rows, which shows the empty text. Each line is the
                // vehicle number, two spaces and the alert type, then the time on a second line,
                // in the order the server sent them.
                val rows = result.data.orEmpty().map {
                    it.get("VEHICLE_NUMBER").asString + "  " + it.get("ALERT_TYPE").asString + "\n" + it.get("ALERT_TIME").asString
                }
                list.adapter = ArrayAdapter(this@AlertReport, android.R.layout.simple_list_item_1, rows)
                // Set only on success, so after an error neither the list nor the empty text is
                // shown.
                list.emptyView = empty
            }

            override fun onFailure(call: Call<DashboardResponse>, t: Throwable) {
                // The throwable's own message is not shown; the user sees the generic server
                // error.
                showError(null)
            }
        })
    }

    private fun showError(message: String?) {
        Toast.makeText(this, message ?: getString(R.string.oops_something_wrong_server), Toast.LENGTH_LONG).show()
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }
}
