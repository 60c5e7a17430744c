/*
 * Shows estimated fuel per vehicle through the shared report base; tapping a row asks for that
 * vehicle's detail over the same range.
 */
package fuel

import api.ApiResponse
import api.ApiService
import app.base.ReportFragment
import app.base.ReportRows
import app.binding.ReportBinding
import com.taltator.flitrack.vts.models.EstimatedFuelSummaryModel
import com.taltator.gpstrackindia.R

/** The estimated fuel report: per vehicle, its distance and the fuel it is estimated to have used; a picked row lists its trips. */
class EstimateFuelFragment : ReportFragment<EstimatedFuelSummaryModel, ReportBinding>(ReportBinding::inflate) {
    override val titleId = R.string.ESTIMATE_FUEL

    override val rows = ReportRows<EstimatedFuelSummaryModel> { "${it.vehicleNumber}  ${it.distance}  ${it.estimatedFuel}" }.apply {
        // The detail uses fromDate and toDate as they stand at tap time; vehicleId must be numeric
        // for toInt.
        onItemClick = { item ->
            showDetail(item.vehicleNumber, { api ->
                api.getEstimatedFuelDetail("getEstimatedFuelDetail", getSession().userId, item.vehicleId.toInt(), fromDate, toDate)
            }) { "${it.date}  ${it.distance}  ${it.estimatedFuel}" }
        }
    }

    /**
     * This call returns the ApiResponse directly, with no await, and vehicleId goes unused.
     */
    override suspend fun request(api: ApiService, from: String, to: String, vehicleId: String?): ApiResponse<ArrayList<EstimatedFuelSummaryModel>> =
        api.getEstimatedFuelSummary("getEstimatedFuelSummary", getSession().userId, from, to, "", "", "distance", "")
}
