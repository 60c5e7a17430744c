/*
 * Base for list reports. onViewCreated finds the range, list and picker views and hooks range
 * changes to load. It then loads at once, or first fetches the vehicles when a vehicle is needed.
 * load runs the subclass's request in a coroutine, puts the rows into the adapter and toggles the
 * no-data text. The await and rows helpers block on the IO dispatcher, so request can use RxJava
 * or Retrofit calls as plain suspend calls. Cancelling scope in onDestroy stops any pending
 * request or detail lookup.
 */
package app.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import api.ApiResponse
import api.ApiService
import api.DashboardResponse
import app.binding.LaySpinerItemBinding
import app.vehicles.DeviceSpinnerAdapter
import base.BaseFragment
import com.google.gson.JsonObject
import com.taltator.flitrack.vts.models.AddDeviceSpinnerItem
import com.taltator.flitrack.vts.models.VehicleItem
import com.taltator.flitrack.vts.widgets.daterange.DateRangeSelectView
import com.taltator.gpstrackindia.R
import io.reactivex.Observable
import io.reactivex.Single
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import listeners.DateChangeListener
import retrofit2.Call
import java.util.Date

/**
 * The shared way of the report screens. The layout holds a date range (dateRangeView), the list
 * (rvTravelSummary), the no-data text (tvNoData) and, for a report of one vehicle, the vehicle
 * picker (etVehicle: the user's vehicles, filtered by the typed text). The report is requested
 * when the screen opens (once a vehicle is picked, when it needs one) and again when the range or
 * the vehicle changes; an empty answer shows the no-data text. A screen holds only its request and
 * its rows.
 */
abstract class ReportFragment<T, VB : ViewBinding>(
    inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB
) : BaseFragment<VB>(inflate) {
    /** Runs the screen's requests; cancelled with the screen. */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    /**
     * Filled by loadVehicles. Used to map a picked vehicle number back to its id.
     */
    private val vehicles = ArrayList<VehicleItem>()
    /**
     * Null until a vehicle is picked. It stays null if the picked name matches no vehicle, and
     * load then does nothing.
     */
    private var vehicleId: String? = null
    /**
     * Set in onViewCreated. fromDate, toDate and load read it, so they must not run before the
     * view exists.
     */
    private lateinit var range: DateRangeSelectView
    /**
     * The running report request, kept so that the next load can cancel it.
     */
    private var loading: Job? = null

    protected abstract val titleId: Int

    /** Whether the request takes one vehicle, picked first. */
    protected open val needsVehicle = false

    /** Whether the request takes the date range; without it the range is hidden. */
    protected open val usesDates = true

    /**
     * Becomes the list's adapter in onViewCreated. load replaces its rows with each answer.
     */
    protected abstract val rows: BaseBindingAdapter<T, *>

    /** The report from [from] to [to] ("dd-MM-yyyy HH:mm:ss"), of the picked vehicle's [vehicleId] when [needsVehicle]. */
    protected abstract suspend fun request(api: ApiService, from: String, to: String, vehicleId: String?): ApiResponse<ArrayList<T>>

    /** The first answer of a request that answers as an Observable, waited for off the main thread. */
    protected suspend fun <R : Any> Observable<R>.await(): R = withContext(Dispatchers.IO) { blockingFirst() }

    /** The rows of a request that answers untyped (a DashboardResponse), waited for off the main thread. */
    protected suspend fun Call<DashboardResponse>.rows(): ApiResponse<ArrayList<JsonObject>> {
        // The blocking execute runs on the IO dispatcher. A null body, as for a non-2xx HTTP
        // status, becomes result "FAIL", so isSuccess is false and load shows an error with a null
        // message.
        val answer = withContext(Dispatchers.IO) { execute().body() } ?: return ApiResponse(result = "FAIL")
        // Only result, data and message are carried over; localMessage and language are dropped.
        return ApiResponse(result = answer.result, data = answer.data, message = answer.message)
    }

    /** The answer of a request that answers as a Single, waited for off the main thread. */
    protected suspend fun <R : Any> Single<R>.await(): R = withContext(Dispatchers.IO) { blockingGet() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbarTitle(getString(titleId))
        range = view.findViewById(R.id.dateRangeView)
        range.visibility = if (usesDates) View.VISIBLE else View.GONE
        // Each date change reloads. load cancels the earlier request, so only the latest range's
        // answer is shown.
        range.setDateChangeListener(object : DateChangeListener {
            override fun onDateChanged(date: Date) = load()
        })
        val list = view.findViewById<RecyclerView>(R.id.rvTravelSummary)
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = rows
        val picker = view.findViewById<AutoCompleteTextView>(R.id.etVehicle)
        // With needsVehicle, nothing is requested until a vehicle is picked. Otherwise the report
        // for the range's initial dates is requested at once.
        if (needsVehicle) loadVehicles(picker) else load()
        picker?.visibility = if (needsVehicle) View.VISIBLE else View.GONE
    }

    /** The user's vehicles in the picker; picking one loads its report. */
    private fun loadVehicles(picker: AutoCompleteTextView) {
        val names = DeviceSpinnerAdapter(requireContext())
        picker.setAdapter(names)
        picker.setOnItemClickListener { _, _, position, _ ->
            val name = names.getItem(position).name
            // The vehicle is matched by its shown number. If two vehicles share a number, the
            // first one in the list wins.
            vehicleId = vehicles.firstOrNull { it.vehicleNumber == name }?.vehicleId
            load()
        }
        val api = getApiService()
        // Coroutines in scope run on the main thread, and await moves only the network wait to IO,
        // so the picker updates below run on the main thread.
        scope.launch {
            try {
                val response = api.getVehicles("getVehicles", getSession().userId, "", "", "").await()
                // A null data list adds nothing and leaves the picker empty.
                vehicles.addAll(response.data ?: ArrayList())
                names.setItems(ArrayList(vehicles.map { AddDeviceSpinnerItem(it.vehicleNumber) }))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // Any other failure, such as a network or parsing error, shows one generic
                // message.
                showError(getString(R.string.oops_something_wrong_server))
            }
        }
    }

    /** The range's start, as the requests take it. */
    protected val fromDate: String get() = range.fromDate

    /** The range's end, as the requests take it. */
    protected val toDate: String get() = range.toDate

    /** A picked row's detail: what [detail] answers, one line each in a dialog titled [title]. */
    protected fun <D> showDetail(title: String, detail: suspend (ApiService) -> ApiResponse<ArrayList<D>>, line: (D) -> String) {
        val api = getApiService()
        scope.launch {
            try {
                // A null data list gives an empty dialog list rather than an error. Each item
                // becomes one text line through line.
                val lines = detail(api).data.orEmpty().map(line)
                // With a null listener, the lines are only shown and react to no tap. The dialog
                // appears only after the request has finished.
                AlertDialog.Builder(requireContext()).setTitle(title).setItems(lines.toTypedArray(), null)
                    .setPositiveButton(R.string.ok, null).show()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                showError(getString(R.string.oops_something_wrong_server))
            }
        }
    }

    /** Requests the report again, for the range and vehicle now chosen. */
    protected fun load() {
        // When needsVehicle is true, nothing is requested until a vehicle id is known, and the
        // list keeps the rows it has.
        if (needsVehicle && vehicleId == null) return
        val api = getApiService()
        // Looked up before launching, while the view exists. requireView throws if load is called
        // when there is no view.
        val noData = requireView().findViewById<TextView>(R.id.tvNoData)
        // The answer for an earlier range or vehicle is no longer wanted.
        loading?.cancel()
        // The new job is stored at once, so the next call to load can cancel it.
        loading = scope.launch {
            try {
                val response = request(api, range.fromDate, range.toDate, vehicleId)
                // A null data list shows no rows and brings up the no-data text.
                val items = response.data ?: ArrayList()
                rows.setItems(items)
                noData.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
                // The rows are shown even when the result is not SUCCESS, and then the server's
                // message is shown as an error. For example, result "FAIL" with null data shows
                // the no-data text and the message.
                if (!response.isSuccess) showError(response.message)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                showError(getString(R.string.oops_something_wrong_server))
            }
        }
    }

    override fun onDestroy() {
        // After the scope is cancelled, any later launch on it does not run, so nothing loads once
        // the fragment is destroyed.
        scope.cancel()
        super.onDestroy()
    }
}

/** Report rows that read as one text each. */
class ReportRows<T>(private val text: (T) -> String) : BaseBindingAdapter<T, LaySpinerItemBinding>(LaySpinerItemBinding::inflate) {
    override fun bind(binding: LaySpinerItemBinding, model: T, position: Int) {
        binding.tvSpinnerItem.text = text(model)
    }
}

/** An odometer reading in its seven digit boxes, e.g. "10246" as 0 0 1 0 2 4 6. */
fun showOdometer(reading: String, vararg digits: TextView) {
    // padStart adds leading zeros to a short reading, and takeLast keeps the last digits of a long
    // one. For example, "12345678" in seven boxes shows 2345678.
    val padded = reading.padStart(digits.size, '0').takeLast(digits.size)
    // Box i gets character i, from left to right.
    digits.forEachIndexed { i, digit -> digit.text = padded[i].toString() }
}
