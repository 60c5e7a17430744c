/*
 * Shows the vehicle status list: onViewCreated reads the status and temperature flags from the
 * arguments, builds the adapter with its tap handler, then fetches the rows on a coroutine and
 * hands them to the adapter. The coroutine scope belongs to the fragment and is cancelled only in
 * onDestroy, so a reply may arrive after the view is gone; showError checks for that.
 */
package fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.vehicles.VehicleStatusAdapter
import com.google.android.material.snackbar.Snackbar
import com.taltator.flitrack.vts.main.SingleVehicleActivity
import com.taltator.flitrack.vts.models.LiveTrackingItem
import com.taltator.gpstrackindia.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import network.ApiClient

/**
 * The vehicle status list: the logged-in user's vehicles in the status the arguments name
 * ("status": RUNNING, IDLE, STOP, INACTIVE, NODATA, or TOTAL, the default, for all), one
 * VehicleStatusAdapter row each. With "isTempReport" the rows show the vehicles' temperatures. A
 * tapped row opens its vehicle on its own screen.
 */
class VehicleStatusFragment : Fragment() {
    /**
     * SupervisorJob keeps one failed child from cancelling the whole scope; Dispatchers.Main lets
     * the reply touch the adapter directly.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply { layoutManager = LinearLayoutManager(inflater.context) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().title = getString(R.string.VEHICLE_STATUS)
        // Missing arguments give all vehicles (TOTAL) and no temperatures.
        val status = arguments?.getString("status") ?: "TOTAL"
        val temperature = arguments?.getBoolean("isTempReport") ?: false
        val adapter = VehicleStatusAdapter(requireContext(), temperature)
        // A row opens its vehicle on its own screen, which starts from its position; a row whose
        // position can't be read (shown as "--") opens nothing.
        adapter.onItemClick = {
            val lat = it.lat.toDoubleOrNull()
            val lon = it.lon.toDoubleOrNull()
            if (lat != null && lon != null) {
                // The row's strings become the LiveTrackingItem the vehicle screen takes;
                // vehicleId must be numeric for toInt.
                val vehicle = LiveTrackingItem(it.vehicleId.toInt(), it.vehicleNumber, it.vehicleType, lat, lon)
                startActivity(Intent(requireContext(), SingleVehicleActivity::class.java).putExtra("openTooltipModel", vehicle))
            }
        }
        (view as RecyclerView).adapter = adapter
        val api = ApiClient.getApiService(requireContext())
        scope.launch {
            try {
                val response = api.getObjectStatusData(status, temperature, "VTS", "Open", "1243", "Overview", 0, "")
                // A refused answer shows the server's message, and null data counts as an empty
                // list.
                if (response.isSuccess) adapter.setItems(response.data ?: ArrayList()) else showError(response.message)
            } catch (e: CancellationException) {
                // Cancellation is rethrown so that scope.cancel ends the coroutine instead of
                // showing an error.
                throw e
            } catch (e: Exception) {
                // Any other failure, network or parsing, shows the generic server message.
                showError(getString(R.string.oops_something_wrong_server))
            }
        }
    }

    private fun showError(message: String?) {
        // The reply can outlive the view, since the scope ends only in onDestroy; then nothing is
        // shown.
        val view = view ?: return
        Snackbar.make(view, message ?: getString(R.string.oops_something_wrong_server), Snackbar.LENGTH_LONG).show()
    }

    override fun onDestroy() {
        // Cancels a request still in flight.
        scope.cancel()
        super.onDestroy()
    }
}
