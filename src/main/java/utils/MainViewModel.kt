/*
 * AndroidViewModel that holds state for the main screen and its children. The live filter and the
 * map type live in AppPreferences and are fetched anew on each read, so they outlast the view
 * model. Sensor request times, the latest sensor request and the alarm lists live only in memory
 * and are lost with it.
 */
package utils

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import app.prefs.AppPreferences
import com.taltator.gpstrackindia.BuildConfig

/**
 * State shared by MainActivity and the screens it hosts (handed out by getViewModel), and the
 * single-vehicle screen's: the live filter (alarms, ignition on ("1") or off ("0")), stored so
 * that live tracking and the next filter dialog read it, the map type, and when each vehicle
 * type's sensors were last asked for.
 */
class MainViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Wall-clock millis of the last sensor request per vehicle type; all vehicles of one type
     * share one entry.
     */
    private val lastSensorRequest = HashMap<String, Long>()
    private var extraStops = 0
    private var alarmList: List<*>? = null
    private var selectedAlarms: List<*>? = null
    private var sensorRequest: Pair<String, String>? = null
    private var sheetClosed = false

    /**
     * Returns 0 for a type never asked about, the earliest possible time.
     */
    fun getLastBatteryTempUpdateTime(vehicleType: String): Long = lastSensorRequest[vehicleType] ?: 0L

    fun updateLastBatteryTempTime(vehicleType: String) {
        lastSensorRequest[vehicleType] = System.currentTimeMillis()
    }

    /**
     * Records a request for the sensors ([type]) of the vehicle type. The server has no sensor
     * request of its own: the sensors come with the vehicle's tooltip.
     */
    fun postAPINAV(isLoading: Boolean = true, isProgress: Boolean = true, context: Context, type: String, email: String,
                   token: String, vehicleType: String) {
        // Each call replaces the previous request, so only the latest type and vehicle type are
        // kept.
        sensorRequest = Pair(type, vehicleType)
    }

    /**
     * Overload for callers that omit the two flags; both default to true.
     */
    fun postAPINAV(context: Context, type: String, email: String, token: String, vehicleType: String) =
        postAPINAV(true, true, context, type, email, token, vehicleType)

    /** Whether the single-vehicle screen follows its vehicle as it moves. */
    fun isLiveDetailsEnabled(): Boolean = true

    fun getAppPackageName(): String = BuildConfig.APPLICATION_ID

    /**
     * A getter, so each read calls AppPreferences.getInstance again instead of keeping a
     * reference.
     */
    private val prefs get() = AppPreferences.getInstance(getApplication())

    /**
     * An exact, case-sensitive match: only TRUE turns the alarm filter on.
     */
    fun isAlarmFilterOn(): Boolean = prefs.liveFilterAlarm == "TRUE"

    fun isIgnitionOnFilter(): Boolean = prefs.liveFilterIgnition == "1"

    /**
     * When ignition is stored as empty, both this and isIgnitionOnFilter are false, which means
     * either state.
     */
    fun isIgnitionOffFilter(): Boolean = prefs.liveFilterIgnition == "0"

    fun getMapType(): Int = prefs.mapTypeId

    /** [alarm] "TRUE" or "FALSE"; [ignition] "1" on, "0" off, "" either. */
    fun setLiveFilter(alarm: String, ignition: String) = prefs.setLiveFilter(alarm, ignition)

    fun setExtraStops(count: Int) {
        extraStops = count
    }

    fun setAlarmList(alarms: List<*>?) {
        alarmList = alarms
    }

    fun setSelectedAlarms(alarms: List<*>?) {
        selectedAlarms = alarms
    }

    fun setClosed(closed: Boolean) {
        sheetClosed = closed
    }
}
