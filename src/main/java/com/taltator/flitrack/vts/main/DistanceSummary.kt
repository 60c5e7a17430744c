/*
 * The fragment sends getDistanceSummary for the session user over the picked range. Each returned
 * JSON row becomes the vehicle number and the distance, separated by two spaces.
 */
package com.taltator.flitrack.vts.main

import api.ApiResponse
import api.ApiService
import app.base.ReportActivity
import app.base.ReportFragment
import app.base.ReportRows
import app.binding.ReportBinding
import com.google.gson.JsonObject
import com.taltator.gpstrackindia.R

/** The distance summary: how far each of the user's vehicles went over the date range. */
class DistanceSummary : ReportActivity(::Report) {
    /** The report the screen shows. */
    class Report : ReportFragment<JsonObject, ReportBinding>(ReportBinding::inflate) {
        override val titleId = R.string.DISTANCE_SUMMARY

        /**
         * get returns null for a missing member, so a row without VEHICLE_NUMBER or DISTANCE
         * throws when asString is called on it.
         */
        override val rows = ReportRows<JsonObject> { it.get("VEHICLE_NUMBER").asString + "  " + it.get("DISTANCE").asString }

        override suspend fun request(api: ApiService, from: String, to: String, vehicleId: String?): ApiResponse<ArrayList<JsonObject>> =
            api.getVehicleListDateRangeData("getDistanceSummary", getSession().userId, from, to, "", "Open", "1228", "Report", 0, "").rows()
    }
}
