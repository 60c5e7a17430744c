/*
 * Lists vehicle expiries through the shared report base, which calls request and shows one line
 * per vehicle; no date range is sent, and the only filter is the argument the screen was opened
 * with.
 */
package expiry

import api.ApiResponse
import api.ApiService
import app.base.ReportFragment
import app.base.ReportRows
import app.binding.ReportBinding
import com.google.gson.JsonObject
import com.taltator.flitrack.vts.models.ExpiryVehicleItem
import com.taltator.gpstrackindia.R
import utils.Constants

/**
 * The vehicle expiry report: the user's vehicles and the day each one's subscription expires, or,
 * with the expiry filter "0" in the arguments (Constants.expiryFilterKey), the expired ones.
 */
class VehicleExpiryFragment : ReportFragment<ExpiryVehicleItem, ReportBinding>(ReportBinding::inflate) {
    override val titleId = R.string.vehicle_expiry
    /**
     * No date range is asked for, so from, to and vehicleId go unused.
     */
    override val usesDates = false

    override val rows = ReportRows<ExpiryVehicleItem> { "${it.vehicleNumber}  ${getString(R.string.expires_on)} ${it.expiryDate}" }

    override suspend fun request(api: ApiService, from: String, to: String, vehicleId: String?): ApiResponse<ArrayList<ExpiryVehicleItem>> {
        // The request body is a JSON object built here, unlike the positional calls of the other
        // reports.
        val payload = JsonObject()
        payload.addProperty("user_id", getSession().userId)
        // Without arguments or without the key, the filter is sent as an empty string.
        payload.addProperty("filter", arguments?.getString(Constants.expiryFilterKey) ?: "")
        return api.getExpiredVehicle(payload).await()
    }
}
