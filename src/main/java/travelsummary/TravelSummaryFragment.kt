/*
 * Fragment that requests the travel summary for all the user's vehicles and draws each one as a
 * full card rather than a text line. Its adapter binds the fields of each TravelSummaryItem
 * straight into TravelSummaryBinding views. Each odometer reading goes to showOdometer along with
 * seven digit views.
 */
package travelsummary

import api.ApiResponse
import api.ApiService
import app.base.BaseBindingAdapter
import app.base.ReportFragment
import app.base.showOdometer
import app.binding.TravelSummaryBinding
import app.binding.TravelSummaryFragmentBinding
import com.taltator.flitrack.vts.models.TravelSummaryItem
import com.taltator.gpstrackindia.R

/** The travel summary: per vehicle, where it started and ended, its odometer, distance, time per status, alerts and speeds. */
class TravelSummaryFragment : ReportFragment<TravelSummaryItem, TravelSummaryFragmentBinding>(TravelSummaryFragmentBinding::inflate) {
    override val titleId = R.string.TRAVEL_SUMMARY

    /**
     * An adapter is used in place of ReportRows because each item fills a multi-view card layout,
     * not a single text line.
     */
    override val rows = object : BaseBindingAdapter<TravelSummaryItem, TravelSummaryBinding>(TravelSummaryBinding::inflate) {
        override fun bind(binding: TravelSummaryBinding, model: TravelSummaryItem, position: Int) {
            binding.tvVehicle.text = model.vehicleNumber
            binding.tvCompany.text = model.company
            binding.tvStartLocation.text = model.startLocation
            binding.tvEndLocation.text = model.endLocation
            // showOdometer takes the seven views by position, so each reading's views must stay in
            // order from One to Seven.
            showOdometer(model.startOdometer, binding.tvStartValueOne, binding.tvStartValueTwo, binding.tvStartValueThree,
                binding.tvStartValueFour, binding.tvStartValueFive, binding.tvStartValueSix, binding.tvStartValueSeven)
            showOdometer(model.endOdometer, binding.tvEndValueOne, binding.tvEndValueTwo, binding.tvEndValueThree,
                binding.tvEndValueFour, binding.tvEndValueFive, binding.tvEndValueSix, binding.tvEndValueSeven)
            // Distance, the time in each status, alerts and speeds are shown as the server sent
            // them, with no formatting here.
            binding.tvDistanceValue.text = model.distance
            binding.tvRunningValue.text = model.running
            binding.tvIdleValue.text = model.idle
            binding.tvStopValue.text = model.stop
            binding.tvInactiveValue.text = model.inactive
            binding.tvAlertValue.text = model.alerts
            binding.tvMaxValue.text = model.maxSpeed
            binding.tvAvgValue.text = model.avgSpeed
        }
    }

    /**
     * Four empty filters ask for every vehicle. 1201 is this screen's id in Constants.
     */
    override suspend fun request(api: ApiService, from: String, to: String, vehicleId: String?): ApiResponse<ArrayList<TravelSummaryItem>> =
        api.getTravelSummary("getTravelSummary", getSession().userId, from, to, "", "", "", "", "Open", "1201", "Report", 0, "").await()
}
