/*
 * Fragment that lists every trip of the user's vehicles as a detail card. Each card has a button
 * that opens PlaybackActivity for that trip's vehicle and date. The adapter binds the item's
 * fields into TripDetailBinding and passes both odometer readings to showOdometer. It sets the
 * playback listener again on every bind.
 */
package tripsummary

import android.content.Intent
import api.ApiResponse
import api.ApiService
import app.base.BaseBindingAdapter
import app.base.ReportFragment
import app.base.showOdometer
import app.binding.TripDetailBinding
import app.binding.TripSummaryBinding
import com.taltator.flitrack.vts.main.playback.PlaybackActivity
import com.taltator.flitrack.vts.models.TripSummaryItem
import com.taltator.gpstrackindia.R

/**
 * The trip summary: each trip of the user's vehicles, with its times, places, odometer, distance,
 * time per status, alerts and speeds; its PLAYBACK plays the vehicle's day of the trip back.
 */
class TripSummaryFragment : ReportFragment<TripSummaryItem, TripSummaryBinding>(TripSummaryBinding::inflate) {
    override val titleId = R.string.TRIP_SUMMARY

    override val rows = object : BaseBindingAdapter<TripSummaryItem, TripDetailBinding>(TripDetailBinding::inflate) {
        override fun bind(binding: TripDetailBinding, model: TripSummaryItem, position: Int) {
            // The trip number and vehicle number share one view, two spaces apart.
            binding.tvTripNo.text = model.tripNo + "  " + model.vehicleNumber
            binding.tvDateValue.text = model.date
            binding.tvDriver.text = model.driver
            binding.tvStartTime.text = model.startTime
            binding.tvEndTime.text = model.endTime
            binding.tvStartLocation.text = model.startLocation
            binding.tvEndLocation.text = model.endLocation
            // Each odometer reading goes to its own seven digit views, passed by position from One
            // to Seven.
            showOdometer(model.startOdometer, binding.tvStartValueOne, binding.tvStartValueTwo, binding.tvStartValueThree,
                binding.tvStartValueFour, binding.tvStartValueFive, binding.tvStartValueSix, binding.tvStartValueSeven)
            showOdometer(model.endOdometer, binding.tvEndValueOne, binding.tvEndValueTwo, binding.tvEndValueThree,
                binding.tvEndValueFour, binding.tvEndValueFive, binding.tvEndValueSix, binding.tvEndValueSeven)
            binding.tvDistanceValue.text = model.distance
            binding.tvRunningValue.text = model.running
            binding.tvIdleValue.text = model.idle
            binding.tvStopValue.text = model.stop
            binding.tvAlertValue.text = model.alerts
            binding.tvMaxValue.text = model.maxSpeed
            binding.tvAvgValue.text = model.avgSpeed
            // This card shows over-speed, which the travel summary card does not.
            binding.tvOverSpeedValue.text = model.overSpeed
            // The listener is set again on every bind, so a reused row always plays back the item
            // it shows now.
            binding.btnPlayback.setOnClickListener {
                // Playback receives the vehicle id and the trip's date as its day, under the
                // extras vehicleId and day.
                startActivity(Intent(requireContext(), PlaybackActivity::class.java).putExtra("vehicleId", model.vehicleId).putExtra("day", model.date))
            }
        }
    }

    /**
     * All filters are empty. 1202 is the trip summary's id in Constants.
     */
    override suspend fun request(api: ApiService, from: String, to: String, vehicleId: String?): ApiResponse<ArrayList<TripSummaryItem>> =
        api.getTripSummary("getTripSummary", getSession().userId, from, to, "", "", "", "", "Open", "1202", "Report", 0, "").await()
}
