package com.taltator.flitrack.vts.main

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import api.ApiResponse
import api.ApiService
import app.base.ReportFragment
import app.base.ReportRows
import app.binding.ReportBinding
import com.google.gson.JsonObject
import com.taltator.gpstrackindia.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The distance summary: how far each of the user's vehicles went over the date range. */
class DistanceSummary : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(android.R.id.content, Report()).commit()
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    /** The report the screen shows. */
    class Report : ReportFragment<JsonObject, ReportBinding>(ReportBinding::inflate) {
        override val titleId = R.string.DISTANCE_SUMMARY

        override val rows = ReportRows<JsonObject> { it.get("VEHICLE_NUMBER").asString + "  " + it.get("DISTANCE").asString }

        override suspend fun request(api: ApiService, from: String, to: String, vehicleId: String?): ApiResponse<ArrayList<JsonObject>> {
            val call = api.getVehicleListDateRangeData("getDistanceSummary", getSession().userId, from, to, "", "Open", "1228", "Report", 0, "")
            val answer = withContext(Dispatchers.IO) { call.execute().body() } ?: return ApiResponse(result = "FAIL")
            return ApiResponse(result = answer.result, data = answer.data, message = answer.message)
        }
    }
}
