/*
 * Lists announcements through ReportFragment. The date range is hidden and not used. Each row
 * shows the date and title on one line and the message below them.
 */
package announcement

import api.ApiResponse
import api.ApiService
import app.base.ReportFragment
import app.base.ReportRows
import app.binding.ReportBinding
import com.google.gson.JsonObject
import com.taltator.gpstrackindia.R

/** The service's announcements to its users, newest first. */
class AnnouncementFragment : ReportFragment<AnnouncementItem, ReportBinding>(ReportBinding::inflate) {
    override val titleId = R.string.ANNOUNCEMENT_DETAIL
    override val usesDates = false

    override val rows = ReportRows<AnnouncementItem> { "${it.date}  ${it.title}\n${it.message}" }

    override suspend fun request(api: ApiService, from: String, to: String, vehicleId: String?): ApiResponse<ArrayList<AnnouncementItem>> {
        val payload = JsonObject()
        // Only the session's user id is sent. The from and to dates and vehicleId are ignored.
        payload.addProperty("user_id", getSession().userId)
        return api.getAnnouncementData(payload)
    }
}
