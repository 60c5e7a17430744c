/*
 * Shows the digital port summary through the shared report base: request fetches the rows for the
 * chosen dates, rows turns each into one line, and tapping a row asks for its detail over the same
 * dates.
 */
package digitalport

import api.ApiResponse
import api.ApiService
import app.base.ReportFragment
import app.base.ReportRows
import app.binding.ReportBinding
import com.taltator.flitrack.vts.models.DigitalPortSummaryItem
import com.taltator.gpstrackindia.R

/** The digital port summary: per vehicle and port, how often and how long it was on; a picked row lists each time. */
class DigitalPortSummaryFragment : ReportFragment<DigitalPortSummaryItem, ReportBinding>(ReportBinding::inflate) {
    override val titleId = R.string.DIGITAL_PORT_SUMMARY

    /**
     * Example line: vehicle number, port id, "3 times" and the on duration, separated by two
     * spaces.
     */
    override val rows = ReportRows<DigitalPortSummaryItem> { "${it.vehicleNumber}  ${it.propertyId}  ${it.onCount} times  ${it.onDuration}" }.apply {
        // The detail uses the fromDate and toDate current at tap time, with the row's vehicle and
        // port ids; userId must be numeric for toInt.
        onItemClick = { item ->
            showDetail("${item.vehicleNumber}  ${item.propertyId}", { api ->
                api.getDigitalPortDetail("getDigitalPortDetail", getSession().userId.toInt(), item.vehicleId, item.propertyId, fromDate, toDate,
                    "Open", "1207", "Report", 0, "", getSession().projectId).await()
            }) { "${it.onTime} - ${it.offTime}  ${it.duration}" }
        }
    }

    /**
     * The vehicleId argument goes unused and the vehicle field is sent empty; only the dates come
     * from the screen.
     */
    override suspend fun request(api: ApiService, from: String, to: String, vehicleId: String?): ApiResponse<ArrayList<DigitalPortSummaryItem>> =
        api.getDigitalPortSummary("getDigitalPortSummary", getSession().userId.toInt(), from, to, "", "Open", "1207", "Report", 0, "",
            getSession().projectId).await()
}
