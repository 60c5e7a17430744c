/*
 * Lists each tracked item with its current coordinates, from the live tracking data, through the
 * shared report base.
 */
package fragments

import api.ApiResponse
import api.ApiService
import app.base.ReportFragment
import app.base.ReportRows
import app.binding.ReportBinding
import com.taltator.flitrack.vts.models.LiveTrackingItem
import com.taltator.gpstrackindia.R

/** Weapon tracking: where each of the user's tracked weapons (vehicles) is now, from the live tracking data. */
class WeaponTrackingFragment : ReportFragment<LiveTrackingItem, ReportBinding>(ReportBinding::inflate) {
    override val titleId = R.string.WEAPON_TRACKING
    /**
     * No dates are used, so from, to and vehicleId are ignored and the filter fields go empty.
     */
    override val usesDates = false

    /**
     * A missing coordinate prints as "null" in the line.
     */
    override val rows = ReportRows<LiveTrackingItem> { "${it.vehicleNumber}  ${it.lat}, ${it.lon}" }

    override suspend fun request(api: ApiService, from: String, to: String, vehicleId: String?): ApiResponse<ArrayList<LiveTrackingItem>> =
        api.getLiveTrackingData("getLiveTrackingData", getSession().userId, "", "", "", "", "Open", "0", "Overview", "0", "").await()
}
