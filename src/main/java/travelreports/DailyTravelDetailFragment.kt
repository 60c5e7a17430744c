/*
 * Fragment that requests one vehicle's trip list over the range and shows each trip as two text
 * lines.
 */
package travelreports

import api.ApiResponse
import api.ApiService
import app.base.ReportFragment
import app.base.ReportRows
import app.binding.ReportBinding
import com.taltator.flitrack.vts.models.TripListItem
import com.taltator.gpstrackindia.R

/** The daily travel detail: the trips of one picked vehicle, day by day. */
class DailyTravelDetailFragment : ReportFragment<TripListItem, ReportBinding>(ReportBinding::inflate) {
    override val titleId = R.string.DAILY_TRAVEL_DETAIL
    /**
     * Marks this report as needing a picked vehicle, which request dereferences with !!.
     */
    override val needsVehicle = true

    override val rows = ReportRows<TripListItem> {
        "${it.date}  ${it.startTime} - ${it.endTime}  ${it.distance}\n${it.startLocation} → ${it.endLocation}"
    }

    /**
     * vehicleId!! and toInt throw on a null or non-numeric id. 1203 is this screen's id in
     * Constants.
     */
    override suspend fun request(api: ApiService, from: String, to: String, vehicleId: String?): ApiResponse<ArrayList<TripListItem>> =
        api.getTripList("getTripList", getSession().userId, vehicleId!!.toInt(), from, to, "Open", "1203", "Report", 0, "").await()
}
