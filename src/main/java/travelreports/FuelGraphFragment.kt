/*
 * Fragment that lists the picked vehicle's fuel readings as lines of time and litres.
 */
package travelreports

import api.ApiResponse
import api.ApiService
import app.base.ReportFragment
import app.base.ReportRows
import app.binding.ReportBinding
import com.taltator.flitrack.vts.models.FuelGraphData
import com.taltator.gpstrackindia.R

/** The fuel graph: the picked vehicle's fuel level over the date range, reading by reading. */
class FuelGraphFragment : ReportFragment<FuelGraphData, ReportBinding>(ReportBinding::inflate) {
    override val titleId = R.string.FUEL_GRAPH
    override val needsVehicle = true

    override val rows = ReportRows<FuelGraphData> { "${it.time}  ${it.litres}" }

    /**
     * This request takes the vehicle id before the user id. vehicleId!! and toInt throw on a null
     * or non-numeric id, and 1205 is the fuel graph's id in Constants.
     */
    override suspend fun request(api: ApiService, from: String, to: String, vehicleId: String?): ApiResponse<ArrayList<FuelGraphData>> =
        api.getFuelGraphData("getFuelGraphData", vehicleId!!.toInt(), getSession().userId, from, to, "Open", "1205", "Report", 0, "").await()
}
