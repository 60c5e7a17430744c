/*
 * Lists vehicles near the picked one through the shared report base, one line each with its
 * distance.
 */
package fragments

import api.ApiResponse
import api.ApiService
import app.base.ReportFragment
import app.base.ReportRows
import app.binding.ReportBinding
import com.taltator.flitrack.vts.models.LiveTrackingItem
import com.taltator.gpstrackindia.R

/** The nearby vehicles: the user's other vehicles within 50 km of the picked one, nearest first. */
class NearbyVehicleFragment : ReportFragment<LiveTrackingItem, ReportBinding>(ReportBinding::inflate) {
    override val titleId = R.string.near_by_vehicle
    /**
     * The picked vehicle is the centre of the search.
     */
    override val needsVehicle = true
    override val usesDates = false

    override val rows = ReportRows<LiveTrackingItem> { "${it.vehicleNumber}  ${it.distance}" }

    override suspend fun request(api: ApiService, from: String, to: String, vehicleId: String?): ApiResponse<ArrayList<LiveTrackingItem>> =
        api.getNearbyVehicles("getNearbyVehicles", getSession().userId, vehicleId!!.toInt(), 50).await()
}
