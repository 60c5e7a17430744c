/*
 * Lists geofence visits through the shared report base, two lines per visit.
 */
package geofence

import api.ApiResponse
import api.ApiService
import app.base.ReportFragment
import app.base.ReportRows
import app.binding.ReportBinding
import com.taltator.flitrack.vts.models.GeofenceTripSummaryModel
import com.taltator.gpstrackindia.R

/** The geofence trip summary: each visit of the user's vehicles to a geofence, with its entry, exit and length. */
class GeofenceTripSummaryFragment : ReportFragment<GeofenceTripSummaryModel, ReportBinding>(ReportBinding::inflate) {
    override val titleId = R.string.GEOFENCE_TRIP_SUMMARY

    /**
     * The first line holds the vehicle and geofence, the second the entry, exit and duration.
     */
    override val rows = ReportRows<GeofenceTripSummaryModel> { "${it.vehicleNumber}  ${it.geofence}\n${it.entryTime} - ${it.exitTime}  ${it.duration}" }

    /**
     * vehicleId isn't sent, so the date range is the only filter taken from the screen.
     */
    override suspend fun request(api: ApiService, from: String, to: String, vehicleId: String?): ApiResponse<ArrayList<GeofenceTripSummaryModel>> =
        api.getGeofenceTripSummary("getGeofenceTripSummary", getSession().userId, from, to, "", "Open", "1208", "Report", "", 0).await()
}
