/*
 * Fragment that fetches the patrol man exception filters first, then requests the report with the
 * first filter.
 */
package patrolman

import api.ApiResponse
import api.ApiService
import app.base.ReportFragment
import app.base.ReportRows
import app.binding.ReportBinding
import com.taltator.flitrack.vts.models.PatrolManReportItem
import com.taltator.gpstrackindia.R

/**
 * The patrol man report of the range's first day: each patrol man's distance, top speed and
 * exception, under the first of the server's exception filters (every patrol man).
 */
class PatrolManReportFragment : ReportFragment<PatrolManReportItem, ReportBinding>(ReportBinding::inflate) {
    override val titleId = R.string.PATROL_MAN_REPORT

    /**
     * Each row is one text line: vehicle number, distance, top speed in km/h and exception, two
     * spaces apart.
     */
    override val rows = ReportRows<PatrolManReportItem> { "${it.vehicleNumber}  ${it.distance}  ${it.maxSpeed} km/h  ${it.exception}" }

    override suspend fun request(api: ApiService, from: String, to: String, vehicleId: String?): ApiResponse<ArrayList<PatrolManReportItem>> {
        // Awaited before the report request; a missing answer, missing data or an empty filter
        // list sends an empty filter.
        val filter = api.getPatrolManExceptionFilter("getPatrolManExceptionFilter").await().data?.filters?.firstOrNull() ?: ""
        return api.getPatrolManReport("getPatrolManReport", getSession().userId, filter, from, "", "", "", "", "", "Open", "0", "Report", "", 0).await()
    }
}
