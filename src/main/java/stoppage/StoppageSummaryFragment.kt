/*
 * Fragment that lists the stoppage summary and opens a vehicle's stop list on tap. Its two
 * requests return their responses directly, with no await.
 */
package stoppage

import api.ApiResponse
import api.ApiService
import app.base.ReportFragment
import app.base.ReportRows
import app.binding.ReportBinding
import com.taltator.flitrack.vts.models.StoppageSummaryItem
import com.taltator.gpstrackindia.R

/**
 * The stoppage summary: per vehicle (or of the vehicle the arguments name, "vehicleId"), how many
 * stops and how long in all; a picked row lists that vehicle's stops.
 */
class StoppageSummaryFragment : ReportFragment<StoppageSummaryItem, ReportBinding>(ReportBinding::inflate) {
    override val titleId = R.string.STOPPAGE_SUMMARY

    override val rows = ReportRows<StoppageSummaryItem> { "${it.vehicleNumber}  ${it.stops} stops  ${it.duration}" }.apply {
        // The detail reads fromDate and toDate at tap time and converts item.vehicleId to Int,
        // which throws on a non-numeric id.
        onItemClick = { item ->
            showDetail(item.vehicleNumber, { api ->
                api.getStopReportDetail("getStopReportDetail", getSession().userId, item.vehicleId.toInt(), fromDate, toDate, "Open", "1217", "Report", 0, "")
            }) { "${it.startTime} - ${it.endTime}  ${it.duration}\n${it.location}" }
        }
    }

    override suspend fun request(api: ApiService, from: String, to: String, vehicleId: String?): ApiResponse<ArrayList<StoppageSummaryItem>> {
        // The fragment argument picks the vehicle, not the vehicleId parameter. With no argument
        // the value is empty, which asks for every vehicle.
        val vehicle = arguments?.getString("vehicleId") ?: ""
        // 1217 is the stoppage screen's id in Constants.
        return api.getStoppageSummary("getStoppageSummary", getSession().userId, from, to, vehicle, "", "", "Mobile", "", "Open", "1217", "Report", 0, "")
    }
}
