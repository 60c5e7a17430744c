/*
 * Fills the base report list with one line per vehicle from the work-hour summary request. A row
 * tap fetches that vehicle's stretches over the screen's current from and to dates into a detail
 * list. Both requests send the same JSON payload shape, built by payload.
 */
package workhour

import api.ApiResponse
import api.ApiService
import app.base.ReportFragment
import app.base.ReportRows
import app.binding.ReportBinding
import com.google.gson.JsonObject
import com.taltator.flitrack.vts.models.WorkHourSummaryItem
import com.taltator.gpstrackindia.R

/** The work hour summary: per vehicle, its hours of work over the range; a picked row lists each stretch. */
class WorkHourSummaryFragment : ReportFragment<WorkHourSummaryItem, ReportBinding>(ReportBinding::inflate) {
    override val titleId = R.string.work_hour_summary

    /**
     * A row reads the vehicle number, two spaces, then the hours, e.g. MH12AB1234  04:50.
     */
    override val rows = ReportRows<WorkHourSummaryItem> { "${it.vehicleNumber}  ${it.workHours}" }.apply {
        onItemClick = { item ->
            showDetail(item.vehicleNumber, { api -> api.getWorkHourDetail(payload(fromDate, toDate, item.vehicleId)) }) {
                "${it.date}  ${it.startTime} - ${it.endTime}  ${it.hours}"
            }
        }
    }

    /**
     * The vehicleId argument isn't sent: the summary payload always carries an empty vehicle_id.
     */
    override suspend fun request(api: ApiService, from: String, to: String, vehicleId: String?): ApiResponse<ArrayList<WorkHourSummaryItem>> =
        api.getWorkHourSummary(payload(from, to, ""))

    private fun payload(from: String, to: String, vehicleId: String) = JsonObject().apply {
        addProperty("user_id", getSession().userId)
        addProperty("from_date", from)
        addProperty("to_date", to)
        addProperty("vehicle_id", vehicleId)
    }
}
