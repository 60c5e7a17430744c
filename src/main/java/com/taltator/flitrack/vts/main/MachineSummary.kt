/*
 * The fragment asks getMachineData for the session user and lists each machine's number, working
 * hours and distance. It turns the picker's range strings back into dates with the server format
 * before sending them.
 */
package com.taltator.flitrack.vts.main

import api.ApiResponse
import api.ApiService
import app.base.ReportActivity
import app.base.ReportFragment
import app.base.ReportRows
import app.binding.ReportBinding
import com.taltator.flitrack.vts.models.MachineItems
import com.taltator.flitrack.vts.widgets.daterange.DateRangeSelectView
import com.taltator.gpstrackindia.R
import java.text.SimpleDateFormat
import java.util.Locale

/** The machine summary: each machine's hours of work and distance over the date range. */
class MachineSummary : ReportActivity(::Report) {
    /** The report the screen shows. The request takes the range's ends in epoch milliseconds. */
    class Report : ReportFragment<MachineItems, ReportBinding>(ReportBinding::inflate) {
        override val titleId = R.string.MACHINE_SUMMARY

        override val rows = ReportRows<MachineItems> { "${it.vehicleNumber}  ${it.workingHours} h  ${it.distance}" }

        override suspend fun request(api: ApiService, from: String, to: String, vehicleId: String?): ApiResponse<ArrayList<MachineItems>> {
            // A new formatter is made for every request. It parses in the device's default time
            // zone, so the same string gives different milliseconds on phones set to different
            // zones.
            val format = SimpleDateFormat(DateRangeSelectView.SERVER_FORMAT, Locale.ENGLISH)
            // A string that does not match SERVER_FORMAT makes parse throw, and that exception
            // ends the request.
            return api.getMachineData("getMachineData", getSession().userId, format.parse(from)!!.time, format.parse(to)!!.time,
                "Open", "0", "Report", 0, "").await()
        }
    }
}
