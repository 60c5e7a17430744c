/*
 * Fragment whose summary rows each open a list of places for one employee, fetched when the row is
 * tapped.
 */
package railway

import api.ApiResponse
import api.ApiService
import app.base.ReportFragment
import app.base.ReportRows
import app.binding.ReportBinding
import com.taltator.flitrack.vts.models.RailwayEmployeeSummaryItem
import com.taltator.gpstrackindia.R

/** The railway employee report: per employee, the distance walked and when first and last seen; a picked row lists where they were. */
class RailwayEmployeeReportFragment : ReportFragment<RailwayEmployeeSummaryItem, ReportBinding>(ReportBinding::inflate) {
    override val titleId = R.string.RAILWAY_EMPLOYEE_REPORT

    override val rows = ReportRows<RailwayEmployeeSummaryItem> { "${it.vehicleNumber}  ${it.distance}\n${it.firstSeen} - ${it.lastSeen}" }.apply {
        // The detail reads the fragment's fromDate and toDate at tap time and converts
        // item.vehicleId to Int, which throws NumberFormatException on a non-numeric id.
        onItemClick = { item ->
            showDetail(item.vehicleNumber, { api ->
                api.getRailwayEmployeeDetail("getRailwayEmployeeDetail", getSession().userId, item.vehicleId.toInt(), fromDate, toDate,
                    "Open", "0", "Report", "", 0).await()
            }) { "${it.time}  ${it.location}" }
        }
    }

    /**
     * The summary uses the from and to passed in and sends no vehicle filter.
     */
    override suspend fun request(api: ApiService, from: String, to: String, vehicleId: String?): ApiResponse<ArrayList<RailwayEmployeeSummaryItem>> =
        api.getRailwayEmployeeSummary("getRailwayEmployeeSummary", getSession().userId, from, to, "", "", "Open", "0", "Report", "", 0).await()
}
