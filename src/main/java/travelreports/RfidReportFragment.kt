/*
 * Fragment that shows RFID reads as raw JSON rows, taken from the generic date-range request.
 */
package travelreports

import api.ApiResponse
import api.ApiService
import app.base.ReportFragment
import app.base.ReportRows
import app.binding.ReportBinding
import com.google.gson.JsonObject
import com.taltator.gpstrackindia.R

/**
 * The RFID report: which card (and whose) was read in which vehicle, when. ApiService declares no
 * RFID request; this one asks the user's date-range data for it, as the distance summary does.
 */
class RfidReportFragment : ReportFragment<JsonObject, ReportBinding>(ReportBinding::inflate) {
    override val titleId = R.string.RF_ID_REPORT

    override val rows = ReportRows<JsonObject> {
        // Every row needs VEHICLE_NUMBER, TIME, CARD and NAME. If a key is missing, get returns
        // null and building the row throws.
        it.get("VEHICLE_NUMBER").asString + "  " + it.get("TIME").asString + "\n" + it.get("CARD").asString + "  " + it.get("NAME").asString
    }

    /**
     * getRfidReport is sent as the action name of the date-range request, with no vehicle filter.
     */
    override suspend fun request(api: ApiService, from: String, to: String, vehicleId: String?): ApiResponse<ArrayList<JsonObject>> =
        api.getVehicleListDateRangeData("getRfidReport", getSession().userId, from, to, "", "Open", "0", "Report", 0, "").rows()
}
