/*
 * Puts the user's vehicles on an osmdroid map. onViewCreated fetches their positions once through
 * RxJava, keeps them in vehicles, draws markers and fits the view around them; a local LIVE_FILTER
 * broadcast redraws from the kept list with the activity's current filter, without fetching again.
 * The receiver and the request both live from onViewCreated to onDestroyView, so the map view
 * exists whenever either calls back.
 */
package fragments

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.prefs.AppPreferences
import app.prefs.VehicleImageHelper
import com.google.android.material.snackbar.Snackbar
import com.taltator.flitrack.vts.main.SingleVehicleActivity
import com.taltator.flitrack.vts.models.LiveTrackingItem
import com.taltator.gpstrackindia.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import network.ApiClient
import org.osmdroid.config.Configuration
import org.osmdroid.util.BoundingBox
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker
import utils.Constants
import utils.MainViewModel

/**
 * Live tracking: the user's vehicles on the map, each at its last position; tapping one opens it
 * on its own screen (SingleVehicleActivity, with the vehicle as its "openTooltipModel"). Only the
 * vehicles that pass the live filter are shown, again each time the filter is set (LIVE_FILTER).
 */
class LiveTrackingFragment : Fragment() {
    /**
     * The pending fetch, disposed with the view so its callback can't reach a destroyed map.
     */
    private var request: Disposable? = null
    /**
     * The last fetched vehicles, redrawn on every filter change.
     */
    private var vehicles: List<LiveTrackingItem> = emptyList()
    private val filterReceiver = object : BroadcastReceiver() {
        // requireView finds a view here because the receiver is registered only while the view
        // exists.
        override fun onReceive(context: Context, intent: Intent) = showVehicles(requireView() as MapView)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // osmdroid sends this value as the user agent when it loads tiles, so it is set before the
        // map is made.
        Configuration.getInstance().userAgentValue = inflater.context.packageName
        return MapView(inflater.context).apply {
            setMultiTouchControls(true)
            // Zoom 11 holds until the vehicles arrive and the map is fitted around them.
            controller.setZoom(11.0)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().title = getString(R.string.LIVE_TRACKING)
        val map = view as MapView
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(filterReceiver, IntentFilter(Constants.LIVE_FILTER))
        // The fetch runs on the io scheduler and reports on the main thread, where the map may be
        // changed.
        request = ApiClient.getApiService(requireContext())
            .getLiveTrackingData("getLiveTrackingData", AppPreferences.getInstance(requireContext()).userId, "", "", "", "",
                "Open", "1475", "Overview", "0", "")
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                vehicles = response.data.orEmpty()
                showVehicles(map)
                // Every vehicle with a position is used for the fit, even one the filter hides.
                val positions = vehicles.mapNotNull { v -> v.lat?.let { lat -> v.lon?.let { lon -> GeoPoint(lat, lon) } } }
                if (positions.isNotEmpty()) {
                    // A map laid out already calls no first-layout listener, so it zooms at once.
                    val zoom = { map.zoomToBoundingBox(BoundingBox.fromGeoPoints(positions).increaseByScale(1.2f), false) }
                    if (map.isLayoutOccurred) zoom() else map.addOnFirstLayoutListener { _, _, _, _, _ -> zoom() }
                }
            }, {
                Snackbar.make(view, getString(R.string.oops_something_wrong_server), Snackbar.LENGTH_LONG).show()
            })
    }

    /** A marker for each vehicle that has the filter's ignition (on, off, or either) and, when asked, alerts. */
    private fun showVehicles(map: MapView) {
        // Scoped to the activity, so this fragment reads the same MainViewModel instance as the
        // activity and its other fragments.
        val filter = ViewModelProvider(requireActivity())[MainViewModel::class.java]
        val icons = VehicleImageHelper(requireContext())
        // Only markers are removed, so a redraw keeps any other overlays on the map.
        map.overlays.removeAll { it is Marker }
        for (vehicle in vehicles) {
            // && binds before ||, so a vehicle is skipped when any active filter fails. Example:
            // with the ignition-on filter a vehicle with ignition "OFF" is skipped; with the alarm
            // filter, one with 0 alerts.
            if (filter.isIgnitionOnFilter() && vehicle.ignition != "ON" || filter.isIgnitionOffFilter() && vehicle.ignition != "OFF" ||
                filter.isAlarmFilterOn() && vehicle.alerts == 0) continue
            val marker = Marker(map)
            // A vehicle missing lat or lon gets no marker.
            marker.position = GeoPoint(vehicle.lat ?: continue, vehicle.lon ?: continue)
            marker.title = vehicle.vehicleNumber
            marker.icon = ContextCompat.getDrawable(requireContext(), icons.getVehicleIcon(vehicle.vehicleType, null))
            // Returning true marks the tap as handled, so the marker's default tap action doesn't
            // run as well.
            marker.setOnMarkerClickListener { _, _ -> open(vehicle); true }
            map.overlays.add(marker)
        }
        // Redraws the map with the new set of overlays.
        map.invalidate()
    }

    private fun open(vehicle: LiveTrackingItem) {
        startActivity(Intent(requireContext(), SingleVehicleActivity::class.java).putExtra("openTooltipModel", vehicle))
    }

    override fun onDestroyView() {
        // Unregistering first keeps a late broadcast from reaching the view being destroyed.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(filterReceiver)
        request?.dispose()
        super.onDestroyView()
    }
}
