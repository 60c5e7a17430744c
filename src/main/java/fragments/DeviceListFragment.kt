/*
 * Lists the user's vehicles, one vehicle number per line, through the shared report base.
 */
package fragments

import api.ApiResponse
import api.ApiService
import app.base.ReportFragment
import app.base.ReportRows
import app.binding.ReportBinding
import com.taltator.flitrack.vts.models.VehicleItem
import com.taltator.gpstrackindia.R

/** The GPS devices: the user's vehicles. */
class DeviceListFragment : ReportFragment<VehicleItem, ReportBinding>(ReportBinding::inflate) {
    override val titleId = R.string.GPS_DEVICE
    /**
     * No dates are shown or sent.
     */
    override val usesDates = false

    override val rows = ReportRows<VehicleItem> { it.vehicleNumber }

    /**
     * from, to and vehicleId are ignored and the three trailing fields go empty.
     */
    override suspend fun request(api: ApiService, from: String, to: String, vehicleId: String?): ApiResponse<ArrayList<VehicleItem>> =
        api.getVehicles("getVehicles", getSession().userId, "", "", "").await()
}
