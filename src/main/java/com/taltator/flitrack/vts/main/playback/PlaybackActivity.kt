/*
 * onInitContent takes the day from the extra, wires up the day, play and settings buttons, and
 * loads the track. load asks getReplay for the picked day, ending no later than now. show replaces
 * every overlay with the new route, one marker per point, and the vehicle marker. play steps
 * through the points with a main-looper Handler. Loading a new day or destroying the screen
 * removes any queued steps. The show flags are fields, so they survive reloads.
 */
package com.taltator.flitrack.vts.main.playback

import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Handler
import android.os.Looper
import android.view.View
import app.binding.ActivityPlaybackBinding
import app.binding.DialogPlaybackSettingBinding
import app.prefs.VehicleImageHelper
import base.BaseActivity
import com.google.android.gms.maps.model.LatLng
import com.taltator.flitrack.vts.models.TripWisePlaybackItem
import com.taltator.gpstrackindia.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import org.osmdroid.views.overlay.Overlay

/**
 * The playback of a vehicle's day ("vehicleId", "vehicletype", "speedUnit"): its track on the map
 * (the route, its stops, its alerts and its data points), replayed point by point with Play. The
 * day is picked with the day button (at first the "day" given, "dd-MM-yyyy", else today); the
 * settings dialog shows or hides the route, stops, alerts and data points; the point reached is
 * shown in the tooltip.
 */
class PlaybackActivity : BaseActivity<ActivityPlaybackBinding>(ActivityPlaybackBinding::inflate) {
    private val requests = CompositeDisposable()
    private val handler = Handler(Looper.getMainLooper())
    private val day = Calendar.getInstance()
    /**
     * show swaps in a new list, and load first removes any queued step so that no step indexes
     * into the old list.
     */
    private var points = ArrayList<TripWisePlaybackItem.Point>()
    private var route: Any? = null
    private val stops = ArrayList<Any>()
    private val alerts = ArrayList<Any>()
    private val dataPoints = ArrayList<Any>()
    private var vehicle: Any? = null
    private var next = 0
    private var showRoute = true
    private var showStops = true
    private var showAlerts = true
    private var showDataPoints = false

    override fun getMapContainerId(): Int = R.id.playbackMap

    override fun onInitContent() {
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // A "day" extra that does not match "dd-MM-yyyy" makes parse throw here. Without the
        // extra, the day stays today.
        intent.getStringExtra("day")?.let { day.time = SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).parse(it)!! }
        binding.btnDay.setOnClickListener {
            DatePickerDialog(this, { _, year, month, dayOfMonth ->
                day.set(year, month, dayOfMonth)
                load()
            }, day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH)).show()
        }
        binding.btnPlay.setOnClickListener { play() }
        binding.btnSettings.setOnClickListener { showSettings() }
        load()
    }

    /** The track of the picked day, from the server. */
    private fun load() {
        handler.removeCallbacksAndMessages(null)
        binding.btnDay.text = SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(day.time)
        // Hour, minute and second are set to zero on a copy, so day itself is unchanged. For the
        // 5th, the range runs from 00:00:00 on the 5th to 23:59:59 on the 5th.
        val from = (day.clone() as Calendar).apply { set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0) }
        val to = (from.clone() as Calendar).apply { add(Calendar.DAY_OF_MONTH, 1); add(Calendar.SECOND, -1) }
        showProgress(true)
        // toInt throws for a stored user id that is not a number, while a project id that is not a
        // number falls back to 0. Capping at now stops a request for today from asking about the
        // future.
        requests.add(apiService.getReplay(prefs.userId.toInt(), intent.getIntExtra("vehicleId", 0), prefs.projectId.toIntOrNull() ?: 0,
            from.timeInMillis, minOf(to.timeInMillis, System.currentTimeMillis()), "FALSE")
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                hideProgress()
                // A reply without data becomes an empty track: the map is cleared and the
                // no-points text is shown.
                show(response.data?.points ?: ArrayList())
            }, {
                hideProgress()
                showMessage(getString(R.string.oops_something_wrong_server))
            }))
    }

    /** Draws the track: the route, a marker per stop, per alert and per data point, the vehicle at the start. */
    private fun show(track: ArrayList<TripWisePlaybackItem.Point>) {
        // Every current overlay is removed in one list, so reloading a day never leaves the
        // previous track on the map.
        removeOverlays(listOfNotNull(route, vehicle) + stops + alerts + dataPoints)
        stops.clear()
        alerts.clear()
        dataPoints.clear()
        route = null
        vehicle = null
        points = track
        next = 0
        binding.tvNoPoints.visibility = if (track.isEmpty()) View.VISIBLE else View.GONE
        binding.playbackTooltip.root.visibility = View.GONE
        if (track.isEmpty()) return
        route = createMarker(ArrayList(track.map { LatLng(it.lat, it.lon) }))
        for (point in track) {
            val position = LatLng(point.lat, point.lon)
            // Each point gets exactly one marker. A stop wins over an alert, so a point with
            // stopMinutes 5 and an alert shows only the stop marker. A point with neither becomes
            // a data point.
            when {
                point.stopMinutes > 0 -> stops.add(addMarker(position, R.drawable.marker_stop, 0.5f, 0.5f, 0f))
                point.alert.isNotEmpty() -> alerts.add(addMarker(position, R.drawable.marker_idle, 0.5f, 0.5f, 0f))
                else -> dataPoints.add(addMarker(position, R.drawable.marker_nodata, 0.5f, 0.5f, 0f))
            }
        }
        val icons = VehicleImageHelper(this)
        vehicle = addMarker(LatLng(track[0].lat, track[0].lon), icons.getVehicleIcon(intent.getStringExtra("vehicletype"), "RUNNING"), 0.5f, 0.5f, 0f)
        // Reapplies the current switch values to the new overlays, so a layer the user hid stays
        // hidden after the day is reloaded.
        applySettings()
        showPoint(track[0])
        focusOn(LatLng(track[0].lat, track[0].lon))
    }

    /** Moves the vehicle from point to point, one every half second, to the end of the track. */
    private fun play() {
        handler.removeCallbacksAndMessages(null)
        if (points.isEmpty()) return
        // Play always restarts from the first point, even in the middle of a replay, because the
        // pending step was just removed.
        next = 0
        handler.post(object : Runnable {
            override fun run() {
                val point = points[next]
                val marker = vehicle ?: return
                animateMarker(marker, LatLng(point.lat, point.lon), R.drawable.marker_running, 0f)
                moveCamera(LatLng(point.lat, point.lon))
                showPoint(point)
                // The step reschedules itself while points remain. With 4 points, the steps run at
                // 0, 500, 1000 and 1500 ms, and next ends at 4.
                if (++next < points.size) handler.postDelayed(this, 500)
            }
        })
    }

    /** The point in the tooltip: its time, place, speed, and its stop or alert. */
    private fun showPoint(point: TripWisePlaybackItem.Point) {
        val tooltip = binding.playbackTooltip
        tooltip.root.visibility = View.VISIBLE
        tooltip.tvDateTime.text = point.time
        tooltip.tvLocation.text = point.location
        tooltip.tvAvgSpeed.text = point.speed + " " + (intent.getStringExtra("speedUnit") ?: "")
        // Stop minutes are split into hours and minutes, so 135 gives "02:15". A point without a
        // stop clears the field.
        tooltip.tvDuration.text = if (point.stopMinutes > 0) String.format(Locale.ENGLISH, "%02d:%02d", point.stopMinutes / 60, point.stopMinutes % 60) else ""
        tooltip.tvAlert.text = point.alert
    }

    /** The settings dialog: a switch each for the route, the stops, the alerts and the data points. */
    private fun showSettings() {
        val settings = DialogPlaybackSettingBinding.inflate(layoutInflater)
        settings.swShowRoute.isChecked = showRoute
        settings.swShowStoppage.isChecked = showStops
        settings.swShowAlert.isChecked = showAlerts
        settings.swShowDataPoints.isChecked = showDataPoints
        // Each switch sets its flag and applies it at once, so the map changes while the dialog is
        // still open.
        settings.swShowRoute.setOnCheckedChangeListener { _, checked -> showRoute = checked; applySettings() }
        settings.swShowStoppage.setOnCheckedChangeListener { _, checked -> showStops = checked; applySettings() }
        settings.swShowAlert.setOnCheckedChangeListener { _, checked -> showAlerts = checked; applySettings() }
        settings.swShowDataPoints.setOnCheckedChangeListener { _, checked -> showDataPoints = checked; applySettings() }
        val dialog = Dialog(this)
        dialog.setContentView(settings.root)
        settings.toolbar.toolbar.setTitle(R.string.SETTINGS)
        dialog.show()
    }

    private fun applySettings() {
        (route as? Overlay)?.isEnabled = showRoute
        stops.forEach { (it as Overlay).isEnabled = showStops }
        alerts.forEach { (it as Overlay).isEnabled = showAlerts }
        dataPoints.forEach { (it as Overlay).isEnabled = showDataPoints }
        refreshInfo()
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    override fun onDestroy() {
        // Queued replay steps refer to this activity, so they are removed before it goes.
        // Disposing the requests drops a reply that is still on its way.
        handler.removeCallbacksAndMessages(null)
        requests.dispose()
        super.onDestroy()
    }
}
