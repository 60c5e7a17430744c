/*
 * Fragment that lists per-vehicle temperature summaries for the session's project. Tapping a row
 * opens the readings of that sensor port.
 */
package temperature

import api.ApiResponse
import api.ApiService
import app.base.ReportFragment
import app.base.ReportRows
import app.binding.ReportBinding
import com.taltator.flitrack.vts.models.TemperatureSummaryItem
import com.taltator.gpstrackindia.R

/** The temperature report: per vehicle, its lowest, highest and average temperature; a picked row lists its readings. */
class TemperatureReportFragment : ReportFragment<TemperatureSummaryItem, ReportBinding>(ReportBinding::inflate) {
    override val titleId = R.string.TEMPERATURE_REPORT

    override val rows = ReportRows<TemperatureSummaryItem> { "${it.vehicleNumber}  min ${it.min}  max ${it.max}  avg ${it.avg} \u2103" }.apply {
        // The detail is keyed by the vehicle id as text plus portId as an Int, so each summary row
        // drills into one port's readings. The range is read at tap time.
        onItemClick = { item ->
            showDetail(item.vehicleNumber, { api ->
                api.getTemperatureDetail("getTemperatureDetail", getSession().userId, item.vehicleId, item.portId.toInt(), fromDate, toDate,
                    "Open", "1611", "Report", 0, "").await()
            }) { "${it.time}  ${it.temperature} \u2103" }
        }
    }

    /**
     * The project id comes from the session, not from the arguments. 1611 is the temperature
     * screen's id in Constants.
     */
    override suspend fun request(api: ApiService, from: String, to: String, vehicleId: String?): ApiResponse<ArrayList<TemperatureSummaryItem>> =
        api.getTemperatureSummary("getTemperatureSummary", getSession().userId, from, to, getSession().projectId, "", "Open", "1611", "Report", 0, "").await()
}
