package stoppage

import androidx.appcompat.app.AlertDialog
import api.ApiResponse
import api.ApiService
import app.base.ReportFragment
import app.base.ReportRows
import app.binding.ReportBinding
import com.taltator.flitrack.vts.models.StopReportDetailItem
import com.taltator.flitrack.vts.models.StoppageSummaryItem
import com.taltator.gpstrackindia.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

/**
 * The stoppage summary: per vehicle (or of the vehicle the arguments name, "vehicleId"), how many
 * stops and how long in all; a picked row lists that vehicle's stops.
 */
class StoppageSummaryFragment : ReportFragment<StoppageSummaryItem, ReportBinding>(ReportBinding::inflate) {
    override val titleId = R.string.STOPPAGE_SUMMARY
    private var from = ""
    private var to = ""

    override val rows = ReportRows<StoppageSummaryItem> { "${it.vehicleNumber}  ${it.stops} stops  ${it.duration}" }.apply {
        onItemClick = { showStops(it) }
    }

    override suspend fun request(api: ApiService, from: String, to: String, vehicleId: String?): ApiResponse<ArrayList<StoppageSummaryItem>> {
        this.from = from
        this.to = to
        val vehicle = arguments?.getString("vehicleId") ?: ""
        return api.getStoppageSummary("getStoppageSummary", getSession().userId, from, to, vehicle, "", "", "Mobile", "", "Open", "1217", "Report", 0, "")
    }

    /** The stops of the picked vehicle over the same range. */
    private fun showStops(item: StoppageSummaryItem) {
        val api = getApiService()
        scope.launch {
            try {
                val response: ApiResponse<ArrayList<StopReportDetailItem>> = api.getStopReportDetail("getStopReportDetail",
                    getSession().userId, item.vehicleId.toInt(), from, to, "Open", "1217", "Report", 0, "")
                val stops = response.data.orEmpty().map { "${it.startTime} - ${it.endTime}  ${it.duration}\n${it.location}" }
                AlertDialog.Builder(requireContext()).setTitle(item.vehicleNumber).setItems(stops.toTypedArray(), null)
                    .setPositiveButton(R.string.ok, null).show()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                showError(getString(R.string.oops_something_wrong_server))
            }
        }
    }
}
