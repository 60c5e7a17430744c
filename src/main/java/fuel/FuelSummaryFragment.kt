/*
 * Shows one vehicle's fuel events as a single summary row through the shared report base; request
 * wraps the one summary object the server returns into a list, and tapping the row fetches the
 * event list for the same range.
 */
package fuel

import api.ApiResponse
import api.ApiService
import app.base.ReportFragment
import app.base.ReportRows
import app.binding.ReportBinding
import com.taltator.flitrack.vts.models.FuelSummaryData
import com.taltator.gpstrackindia.R

/** The fuel summary of the picked vehicle: its fills and drains over the range; the row lists each one. */
class FuelSummaryFragment : ReportFragment<FuelSummaryData, ReportBinding>(ReportBinding::inflate) {
    override val titleId = R.string.FUEL_SUMMARY
    /**
     * vehicleId is passed straight to the summary call.
     */
    override val needsVehicle = true

    override val rows = ReportRows<FuelSummaryData> {
        "${it.vehicleNumber}  ${it.fills} fills ${it.filledLitres}  ${it.drains} drains ${it.drainedLitres}"
    }.apply {
        onItemClick = { item ->
            showDetail(item.vehicleNumber, { api ->
                api.getFuelEventDetailData(getSession().userId.toInt(), item.vehicleId, fromDate, toDate, "Open", "Report", "", "1447", 0,
                    getSession().projectId)
            }) { "${it.time}  ${it.type} ${it.litres}\n${it.location}" }
        }
    }

    /**
     * The server answers with one summary object, not a list.
     */
    override suspend fun request(api: ApiService, from: String, to: String, vehicleId: String?): ApiResponse<ArrayList<FuelSummaryData>> {
        val summary = api.getFuelEventSummaryData(getSession().userId.toInt(), from, to, vehicleId, "Open", "", "Report", "1447", 0, getSession().projectId)
        val data = summary.data
        // Example: a summary with data gives a one-row list, and null data gives an empty list;
        // result and message are kept either way.
        return ApiResponse(result = summary.result, data = if (data == null) ArrayList() else arrayListOf(data), message = summary.message)
    }
}
