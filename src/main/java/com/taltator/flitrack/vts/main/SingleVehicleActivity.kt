/*
 * Shows one vehicle on a map with a bottom-sheet tooltip, refreshed by fetching that vehicle's
 * tooltip data on each tick of a timer view model. Each reply reaches fetchTooltipData, which
 * either redraws the marker at the new position or, on the tracking path, queues items in
 * alTooltipData and hands consecutive positions to startTicker, which moves the marker along
 * interpolated points one tick at a time. showTooltip and bindTooltip turn a TooltipItem into
 * panel text and visibility. updateControlState must run before bindTooltip, because bindTooltip
 * reads the button state it leaves. The settings dialogs send choices to the server and update
 * prefs only on a SUCCESS result, and observeTimer needs the timer view model that initData
 * creates.
 */
package com.taltator.flitrack.vts.main

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.Animation
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatCheckBox
import api.DashboardResponse
import base.BaseActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.taltator.flitrack.vts.models.LiveTrackingItem
import com.taltator.flitrack.vts.models.TooltipItem
import com.taltator.gpstrackindia.R
import app.base.PortItemView
import app.ui.styles.ServerConfig
import app.binding.SingleVehicleBinding
import dialog.SettingDialog
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Hashtable
import listeners.DateChangeListener
import app.prefs.AppPreferences
import app.prefs.AppSettings
import app.prefs.KeyboardUtils
import app.prefs.VehicleImageHelper
import android.view.Gravity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.util.Log
import io.reactivex.Observable
import com.google.maps.android.SphericalUtil
import java.util.concurrent.TimeUnit
import viewmodel.TimerViewModel
import base.OverlayFactory
import android.Manifest
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.provider.Settings
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.taltator.flitrack.vts.models.GeofenceDataBean
import java.lang.reflect.Type
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import dialog.DateTimePickerDialog
import com.tbruyelle.rxpermissions2.RxPermissions
import dialog.DialogHelper
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import api.ApiResponse
import api.ApiCallback
import schedulers.MainThreadSchedulerProvider
import schedulers.IoSchedulerProvider
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.animation.AnimationUtils
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.FilterDialogBinding
import com.taltator.flitrack.vts.models.MapTypeBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import vehicles.MapTypeAdapter
import vehicles.TemperatureAdapter
import viewmodel.MarkerHelper
import android.graphics.BitmapFactory
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import com.taltator.flitrack.vts.extra.VTSApplication
import com.taltator.flitrack.vts.main.playback.PlaybackActivity
import com.taltator.flitrack.vts.reports.AlertReport
import com.tbruyelle.rxpermissions2.Permission
import utils.Constants
import utils.MainViewModel
import utils.MapProvider
import java.util.TimeZone
import com.taltator.flitrack.vts.models.TemperatureItems
import kotlinx.coroutines.CoroutineScope
import org.osmdroid.views.overlay.Marker as OsmMarker
import app.utils.VoltageFormatter

class SingleVehicleActivity : BaseActivity<SingleVehicleBinding>(SingleVehicleBinding::inflate), View.OnClickListener {
    /**
     * Default date pattern for the add-trip dialog. fetchTracknovateTrip replaces it with the
     * server's DATEFORMAT, and showAddTripDialog appends a time pattern to it: "dd-MM-yyyy" plus
     * "HH:mm" gives "dd-MM-yyyy HH:mm".
     */
    private var datePattern: String = "dd-MM-yyyy"
    /**
     * Set from the launching intent as text. fetchTracknovateTrip and submitAddTrip pass it to
     * Integer.parseInt and the playback button to toInt, so it has to hold a whole number.
     */
    private var vehicleId: String? = null
    /**
     * True until the first showTooltip finishes. The tooltip sheet is expanded once, on the first
     * item, and later refreshes leave it where the user put it.
     */
    private var firstLoad = true

    /**
     * Created in setupBottomSheet. Because it is lateinit, any sheet method that runs before
     * setupViews throws.
     */
    private lateinit var bottomSheetTooltip: BottomSheetBehavior<ViewGroup>
    /**
     * Starts true and clearTrackingData sets it to false. While it holds, bindTooltip resizes the
     * peek height in the driver block, and setupViews needs it to show the live details panel.
     */
    private var autoExpandSheet = true

    private var lastLatLngByVehicle: Hashtable<Int, LatLng>? = null
    private var previousAngles: Hashtable<Int, Float>? = null
    /**
     * Holds the subscriptions of the two settings requests. It is created in onCreate and disposed
     * in onDestroy, so a reply that arrives after destroy is dropped.
     */
    private var compositeDisposable: CompositeDisposable? = null

    /**
     * Millisecond timestamp of the last item queued for animation. fetchTooltipData compares it
     * with each item's dataReceivedMillis, so a repeated reading with the same timestamp is not
     * queued twice.
     */
    private var lastLocationTime: Long = 0

    /**
     * Must be true for fetchTooltipData to start animating between queued positions.
     * clearTrackingData sets it back to true.
     */
    private var isRefreshEnabled = true
    /**
     * Sent with every tooltip request. setupViews loads it from the view model's live-details
     * setting.
     */
    private var followVehicle = true
    /**
     * Kept as the strings "TRUE" and "FALSE", not booleans. The filter dialog's OK handler sets
     * both and passes the alarm value to setLiveFilter.
     */
    private var filterAlarm: String = "FALSE"
    private var filterIgnition: String = "FALSE"
    /**
     * "NONUMBER" marks a missing driver phone. showTooltip fills both numbers from the last
     * DRIVER_INFO entry, and the driver panels hide or skip a number that is blank or "NONUMBER",
     * compared ignoring case.
     */
    private var driverNo: String = "NONUMBER"
    private var driverNo2: String = "NONUMBER"
    /**
     * Set by showAddTripDialog and read by showDateTimePicker. Opening the picker before the
     * add-trip dialog has been built throws, because the listener is still uninitialized.
     */
    private lateinit var dateChangeListener: DateChangeListener
    private lateinit var dateFormat: SimpleDateFormat
    private var mapTypeIndex = 0
    private var extraItems: ArrayList<Any> = ArrayList()

    private var selectedItem2: Any? = null
    private var selectedItem: TooltipItem? = null
    private var lastPosition2: LatLng? = null
    private var currentPosition2: LatLng? = null
    private var currentStatus: String = ""
    private var locationText: String = ""

    private var isEmailConfigured = false
    /**
     * setActiveTab sets this to 0 when an animation segment starts; getCurrentIndex exposes it.
     */
    private var activeTab = 0

    private var canRequestTooltip = true
    /**
     * Description and time loaded by fetchTracknovateTrip; showAddTripDialog fills the description
     * field from information. Both are set to a single space before each load, so a failed load
     * leaves that space in the field.
     */
    private var information: String = ""
    private var dateTime: String = ""

    private var isActive = false

    /**
     * Both links are rebuilt from the item's LAT and LON in showTooltip and opened by the two map
     * buttons in onClick. They stay empty until the first tooltip arrives.
     */
    private var googleMapUrl: String = ""
    private var directionsUrl: String = ""
    /**
     * The intent's LiveTrackingItem. setupViews takes the vehicle id, number, type and start
     * coordinates from it, and the temperature button reuses its device and vehicle ids.
     */
    private var liveItem: LiveTrackingItem? = null
    private var latitude: Double = 0.0
    private var longitude: Double = 0.0

    /**
     * "0" makes bindTooltip show the bundled driver drawable. Any other value is sent as the image
     * id in the image request.
     */
    private var driverImage: String = "0"
    /**
     * showAddTripDialog decides this from the prefs time format and passes it to the date-time
     * picker, so the label and the picker show the same clock.
     */
    private var is24Hour = true
    private var mapZoom: Double = 0.0
    /**
     * Index in alTooltipData of the point the marker is moving toward. prevIndex, an alias of
     * index, holds the point it moves from.
     */
    private var nextIndex = 0
    private var selectedPosition = 0

    private var latLngHistory: ArrayList<LatLng> = ArrayList()
    private var index = 0
    private var endLatLng: LatLng? = null
    private var destination: LatLng? = null
    private var startLatLng: LatLng? = null

    private var isLoading: Boolean = false

    /**
     * showTooltip stores the driver's name here, or "NODATA" when the item carries no driver info.
     * bindTooltip writes it into tvDriverName, and the address row shows it as a toast.
     */
    private var address: String? = null
    private var vehicleStatus: String? = null
    private var vehicleName: String? = null
    private var routeLine: Any? = null
    private lateinit var adapterHelper: SettingDialog
    private var disposable: Disposable? = null

    private lateinit var temperatureAdapter: TemperatureAdapter

    private lateinit var slideRightAnimation: Animation
    private lateinit var slideLeftAnimation: Animation

    private var batteryPercentageCheckBox: AppCompatCheckBox? = null
    private var batteryVoltageCheckBox: AppCompatCheckBox? = null
    private var geofenceCheckBox: AppCompatCheckBox? = null
    private var overSpeedInput: EditText? = null
    private var overSpeedMinLabel: TextView? = null

    private var batteryPercentagePanel: ViewGroup? = null
    private var batteryVoltagePanel: ViewGroup? = null
    private var overSpeedPanel: ViewGroup? = null

    private var centerLatLng: LatLng? = null
    private var isMapReady: Boolean = false
    private var geofenceLine: View? = null

    private var hasPendingUpdate: Boolean = false

    /**
     * One flag read under two names, isTracking and isDriverPanelUp. The follow buttons and
     * setTracking change it. When it is true, fetchTooltipData takes its tracking path and the
     * ticker leaves the camera alone.
     */
    private var driverPanelShown: Boolean = false

    /**
     * Runs on every successful tooltip fetch. Nothing in this class sets the panel visible again,
     * so once it is hidden it stays hidden for the life of the screen.
     */
    private fun updateFeatureVisibility() {
        try {
            // The extra feature panel stays only when the user's rights contain "1212". If the
            // lookup throws, the panel keeps its current visibility.
            if (!AppSettings.getFeatures().contains("1212")) {
                binding.panelTooltip.panelExtraFeature
                .visibility = View.GONE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Leaves btnImmobilize enabled only when the item allows immobilize or security and no
     * inactive-vehicle restriction applies. bindTooltip later reads isEnabled to decide whether
     * the button, its divider and its label are shown, so this must run first, as it does in
     * showTooltip.
     */
    private fun updateControlState(item: TooltipItem) {
        try {
            binding.panelTooltip.btnImmobilize
                .isEnabled = false

            // Each flag counts only when it equals "TRUE" ignoring case; any other value, such as
            // "NA", counts as off.
            val isImmobilizeEnabled = item.getISIMMOBILIZE().equals("TRUE", ignoreCase = true)
            val isSecurityEnabled = item.getISSECURITY().equals("TRUE", ignoreCase = true)

            if (isImmobilizeEnabled || isSecurityEnabled) {
                binding.panelTooltip.btnImmobilize
                    .isEnabled = true
            }

            // Inactive vehicles get no control when the account restricts them
            if (prefs.isRestrictInactiveVehicles && item.getVEHICLESTATUS().equals("INACTIVE", ignoreCase = true)
            ) {
                // This check comes last so it overrides both flags. For example, ISIMMOBILIZE
                // "true" with status "inactive" and the restriction on ends disabled.
                binding.panelTooltip.btnImmobilize
                    .isEnabled = false
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends both tooltip flags in one request. Prefs and panel visibility change only when the
     * reply's result is exactly "SUCCESS", so a failed save leaves the old settings stored and on
     * screen.
     */
    private fun updateTooltipSettings(batteryPercentage: Boolean, batteryVoltage: Boolean) {
        showProgress(true) // Show loading

        apiService.saveBatteryTooltipSetting(
            "setTooltip",
            prefs.userId,
            batteryPercentage,
            batteryVoltage
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<DashboardResponse> {
                override fun onSubscribe(d: Disposable) {
                    // Tracked so that onDestroy can dispose the request.
                    compositeDisposable?.add(d)
                }

                override fun onError(e: Throwable) {
                    showProgress(false)
                    showMessage(getString(R.string.oops_something_wrong_server))
                }

                override fun onComplete() {
                }

                override fun onNext(apiResult: DashboardResponse) {
                    showProgress(false)

                    // The compare is case-sensitive, so a result of "success" counts as a failure.
                    if (apiResult.result == "SUCCESS") {
                        prefs.isBatteryVoltage = batteryVoltage
                        prefs.isBatteryPercentage = batteryPercentage

                        binding.panelTooltip.tvBatteryPercentage.visibility = if (batteryPercentage) View.VISIBLE else View.GONE
                        binding.panelTooltip.tvBatteryVoltage.visibility = if (batteryVoltage) View.VISIBLE else View.GONE

                        binding.panelTooltip.lblBatteryPercentage.visibility = if (batteryPercentage) View.VISIBLE else View.GONE
                        binding.panelTooltip.lblBatteryVoltage.visibility = if (batteryVoltage) View.VISIBLE else View.GONE

                        binding.panelTooltip.dividerBatteryVoltage
                            .visibility = if (batteryVoltage) View.VISIBLE else View.GONE
                        // Hides the extra-info panel when the percentage, voltage and over-speed
                        // values are all gone. Both flags false with over-speed hidden hides it;
                        // either flag true shows it again.
                        updateLayoutVisibility(
                            binding.panelTooltip.tvBatteryPercentage
                                .visibility == View.GONE && binding.panelTooltip.tvBatteryVoltage
                                .visibility == View.GONE && binding.panelTooltip.tvOverSpeed
                                .visibility == View.GONE
                        )
                    } else {
                        showMessage(getString(R.string.oops_something_wrong_server))
                    }
                }
            })
    }

    /**
     * Saves the geofence flag together with the current marker-label pref, which is resent
     * unchanged. observeOn before subscribeOn still runs the request on the io scheduler and
     * delivers the reply on the main thread, because subscribeOn acts on the source wherever it is
     * placed.
     */
    private fun updateGeofenceTooltip(geofence: Boolean) {
        showProgress(true) // Show loading

        apiService.saveGeofenceSetting(
            "setGeofenceTooltip",
            prefs.userId,
            geofence,
            prefs.isShowMarkerLabel
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : Observer<DashboardResponse> {
                override fun onSubscribe(d: Disposable) {
                    compositeDisposable?.add(d)
                }

                // prefs.geofence keeps its old value.
                override fun onError(e: Throwable) {
                    showProgress(false)
                    showMessage(getString(R.string.oops_something_wrong_server))
                }

                override fun onComplete() {
                }

                override fun onNext(apiResult: DashboardResponse) {
                    showProgress(false)

                    if (apiResult.result == "SUCCESS") {
                        // showGeofences gets the filter dialog's switch, not the geofence
                        // argument. After a save from the over-speed dialog, the map therefore
                        // follows that switch.
                        prefs.geofence = geofence
                        showGeofences(
                            bindingDialog.layoutSettings.switchGeofence
                                .isChecked
                        )
                    } else {
                        showMessage(getString(R.string.oops_something_wrong_server))
                    }
                }
            })
    }

    /**
     * Fills the tooltip panel from one item. It reads btnImmobilize.isEnabled, address, driverNo,
     * driverNo2 and driverImage rather than the item, so it relies on showTooltip having set them.
     * An exception in the first block stops the rest of that block, but the port list is still
     * built.
     */
    private fun bindTooltip(item: TooltipItem) {
        try {
            // With the server-config flag on, the address comes from the reverse-geocode coroutine
            // and arrives later. Otherwise the server's LOCATION is shown, and a value of "--"
            // hides the row.
            if (ServerConfig.GET_GOOGLE_ADDRESS) {
                setGoogleReverseGeoCodeLocation(item)
            } else {
                binding.panelTooltip.tvLocation.text = item.getLOCATION()
                binding.panelTooltip.panelLocation.visibility =
                    if (item.getLOCATION().equals("--", ignoreCase = true)) View.GONE else View.VISIBLE
            }

            binding.panelTooltip.tvPoi
                .visibility = View.GONE
            val nearestPOI = item.getNearestPOI()
            // A POI shows only when it is non-blank and is neither "na" (any case) nor "--". The
            // row is hidden first, so a previous item's POI does not linger.
            if (!nearestPOI.isNullOrBlank() && !item.getNearestPOI().equals("na", ignoreCase = true) && item.getNearestPOI() != "--") {
                binding.panelTooltip.tvPoi.visibility = View.VISIBLE
                binding.panelTooltip.tvPoi.text =
                    getString(R.string.poi) + ": " + item.getNearestPOI()
            }

            // Peek height needs measured heights, so it is set after the next layout pass to
            // location plus summary height; 120 + 80 gives a 200 px peek. The listener removes
            // itself so it fires once, and each call to bindTooltip adds a new one.
            binding.panelTooltip.panelLocation.viewTreeObserver
                .addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    bottomSheetTooltip.setPeekHeight(
                        binding.panelTooltip.panelLocation
                            .height + binding.panelTooltip.panelSummary
                            .height
                    )

                    binding.panelTooltip.panelLocation.viewTreeObserver.removeOnGlobalLayoutListener(
                        this
                    )
                }
            })

            // Parking ids are compared as strings, so the numeric vehicle id is converted before
            // the lookup.
            if (prefs.parkingObjectIds.contains(item.getVEHICLE_ID().toString())) {
                binding.panelTooltip.ivParking.visibility = View.VISIBLE
            } else {
                binding.panelTooltip.ivParking
                    .visibility = View.GONE
            }

            // The three personal-device types, matched ignoring case, replace the vehicle and
            // engine panels with the personal panel that shows battery and device model.
            if (item.getVEHICLETYPE().equals("Personal Tracker", ignoreCase = true) || item.getVEHICLETYPE().equals("Male", ignoreCase = true) || item.getVEHICLETYPE().equals("Female", ignoreCase = true)) {
                binding.panelTooltip.panelPersonal
                    .visibility = View.VISIBLE
                binding.panelTooltip.panelVehicle
                    .visibility = View.GONE

                binding.panelTooltip.panelEngine
                    .visibility = View.GONE

                // A battery value of "NA" hides the view instead of showing "NA%".
                binding.panelTooltip.tvBattery.text = item.getBATTERYPERCENT() + "%"
                binding.panelTooltip.tvBattery
                    .visibility = if (item.getBATTERYPERCENT().equals("NA", ignoreCase = true)) View.GONE else View.VISIBLE
                binding.panelTooltip.tvDeviceModel.text = item.getDEVICEMODEL()
            } else {
                binding.panelTooltip.panelPersonal
                    .visibility = View.GONE
                binding.panelTooltip.panelVehicle
                    .visibility = View.VISIBLE
            }

            // Visibility follows the enabled state that updateControlState left. The action row's
            // weightSum drops by one when the button is hidden (4 to 3, or 5 to 4 under one
            // specific package name), so the remaining actions share the row.
            if (binding.panelTooltip.btnImmobilize
                    .isEnabled
            ) {
                binding.panelTooltip.btnImmobilize
                    .visibility = View.VISIBLE
                binding.panelTooltip.dividerImmobilize
                    .visibility = View.VISIBLE
                binding.panelTooltip.tvImmobilize.visibility = View.VISIBLE
                binding.panelTooltip.panelActions.weightSum =
                    (if (packageName == "com.taltator.rychletracking.vts") 5 else 4).toFloat()
            } else {
                binding.panelTooltip.btnImmobilize
                    .visibility = View.GONE
                binding.panelTooltip.dividerImmobilize
                    .visibility = View.GONE
                binding.panelTooltip.tvImmobilize.visibility = View.GONE
                binding.panelTooltip.panelActions.weightSum =
                    (if (packageName == "com.taltator.rychletracking.vts") 4 else 3).toFloat()
            }

            binding.panelTooltip.tvOdometer.text = item.getODOMETER()
            binding.panelTooltip.tvSpeed.text = item.getSPEED() + " " + item.getSPEEDUNIT()
            binding.panelTooltip.tvLastRunningDuration.text = item.getLASTRUNNINGDURATION()
            binding.panelTooltip.tvTravelDuration.text = item.getTRAVELDURATION()
            binding.panelTooltip.tvLastRunningDistance.text = item.getLASTRUNNINGDISTANCE()
            binding.panelTooltip.tvTravelDistance.text = item.getTRAVELDISTANCE()
            binding.panelTooltip.tvLastParkDuration.text = item.getLASTPARKDURATION()
            binding.panelTooltip.tvStopDuration.text = item.getSTOPDURATION()
            binding.panelTooltip.tvFuel.text = item.getFUEL()
            binding.panelTooltip.tvVehicleNumber.text = item.getVEHICLE_NUMBER()

            // Date and time are formatted separately, and only the time conversion uses the fixed
            // source pattern. If either throws, a toast is shown and the local catch lets the rest
            // of the panel still be filled.
            try {
                val dateTime = item.getDATA_RECEIVED_TIME()
                val oldPattern = "dd-MM-yyyy hh:mm:ss"
                binding.panelTooltip.tvDate
                    .text = KeyboardUtils.getFormattedDate(
                    prefs.dateFormat,
                    dateTime
                )
                binding.panelTooltip.tvTime
                    .text = KeyboardUtils.convertDateFormat(
                    oldPattern,
                    dateTime,
                    prefs.timeFormat
                )
            } catch (e: Exception) {
                Toast.makeText(
                    this@SingleVehicleActivity,
                    "Improper date format",
                    Toast.LENGTH_SHORT
                ).show()
            }

            binding.panelTooltip.tvAvgSpeed.text = item.getAVG_SPEED() + " " + item.getSPEEDUNIT()
            binding.panelTooltip.tvMaxSpeed.text = item.getMAX_SPEED() + " " + item.getSPEEDUNIT()
            binding.panelTooltip.tvAlert
                .text = item.getALERT()
            // Package names containing either substring hide both fuel views, whatever the item
            // holds.
            if (packageName.contains("balin") ||
                packageName.contains("routeinfotechtrackingsolution")
            ) {
                binding.panelTooltip.tvFuel
                    .visibility = View.GONE
                binding.panelTooltip.panelFuel
                    .visibility = View.GONE
            }

            // "--" marks no licence expiry and hides both the vehicle row and the personal row.
            if (item.getVEHICLE_LICENCE_EXPIRE() != "--") {
                binding.panelTooltip.panelLicenseDate
                    .visibility = View.VISIBLE
                binding.panelTooltip.tvLicenseDate.text =
                    " : " + item.getVEHICLE_LICENCE_EXPIRE()
                binding.panelTooltip.tvPersonalLicenseDate.text =
                    " : " + item.getVEHICLE_LICENCE_EXPIRE()
                binding.panelTooltip.personalLicenseDate
                    .visibility = View.VISIBLE
            } else {
                binding.panelTooltip.panelLicenseDate.visibility = View.GONE
                binding.panelTooltip.personalLicenseDate.visibility = View.GONE
            }

            binding.panelTooltip.tvDriverName
                .text = address

            // The stop-since row shows only for a status of "stop" in any case. A null StopSince
            // shows as empty text.
            if (item.getVEHICLESTATUS()
                    .equals("stop", ignoreCase = true)
            ) {
                binding.panelTooltip.tvStopSince.visibility = View.VISIBLE
                binding.panelTooltip.lblStopSince.visibility = View.VISIBLE
                binding.panelTooltip.tvStopSince
                    .text = item.StopSince ?: ""
            } else {
                binding.panelTooltip.tvStopSince.visibility = View.GONE
                binding.panelTooltip.lblStopSince.visibility = View.GONE
            }

            // The driver block runs only under one specific package name, and only while
            // panelDriver is visible.
            if (packageName.equals(
                    "com.taltator.rychletracking.vts",
                    ignoreCase = true
                ) && binding.panelTooltip.panelDriver
                    .visibility == View.VISIBLE
            ) {
                try {
                    binding.panelTooltip.tvDriverNumber.visibility = View.VISIBLE
                    binding.panelTooltip.tvDriverNumber2.visibility = View.VISIBLE

                    binding.panelTooltip.tvDriverName.text = address
                    binding.panelTooltip.tvDriverNumber.text = driverNo
                    binding.panelTooltip.tvDriverNumber2.text = driverNo2

                    // Blank or "NONUMBER" numbers are hidden one by one, so a driver with only a
                    // second number shows just that one.
                    val isEmpty = driverNo.equals("", ignoreCase = true)

                    if (isEmpty || driverNo.equals(
                            "NONUMBER",
                            ignoreCase = true
                        )
                    ) {
                        binding.panelTooltip.tvDriverNumber.visibility = View.GONE
                    }

                    if (driverNo2.equals("", ignoreCase = true) || driverNo2.equals("NONUMBER", ignoreCase = true)) {
                        binding.panelTooltip.tvDriverNumber2.visibility = View.GONE
                    }

                    if (driverImage == "0") {
                        binding.panelTooltip.ivDriver.setImageResource(R.drawable.driver_image)
                    } else {
                        var url = AppPreferences.getInstance(this).baseUrl
                        // Ensures exactly one slash before the image path: a base ending in "api"
                        // becomes "api/", and one already ending in "/" is left alone.
                        if (url[url.length - 1].toString() != "/") url += "/"

                        // Loaded at 200×200, cropped to a circle and not cached on disk, so a
                        // changed driver picture is fetched again.
                        Glide.with(this)
                            .load(url + "jsp/showimage.jsp?imageId=" + driverImage)
                            .override(200, 200)
                            .apply(RequestOptions.circleCropTransform())
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .into(binding.panelTooltip.ivDriver)
                    }

                    // Sets the peek at once only while autoExpandSheet holds; the layout listener
                    // above still adjusts it after layout.
                    if (autoExpandSheet) bottomSheetTooltip.setPeekHeight(
                        binding.panelTooltip.panelLocation
                            .height + binding.panelTooltip.panelSummary
                            .height
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            // Ports shown in the tooltip, stored as a comma separated list
            val portInfo = AppPreferences.getInstance(this).portInfo

            // An empty setting adds no port rows and also leaves any rows from an earlier bind in
            // place.
            if (portInfo != "") {
                // dropLastWhile strips trailing empty entries, so "IGNITION,GPS," gives two ports.
                // An empty entry in the middle stays and maps to "na".
                val ports = portInfo.split(",".toRegex())
                    .dropLastWhile { it.isEmpty() }.toTypedArray()

                // Cleared before filling, so repeated binds do not stack rows.
                binding.panelTooltip.panelPorts
                    .removeAllViews()

                for (port in ports) {
                    // FUEL is shown only when the user's rights contain "1449". Every other port
                    // is always shown.
                    if (port.equals("FUEL", ignoreCase = true) && !AppSettings.getFeatures().contains("1449")) {
                        continue
                    }
                    val portView = PortItemView(this)
                    // Values come from selectedItem, the latest fetched item, not from the item
                    // passed in. Unknown port names give "na".
                    val portValue = getPortValue(port)
                    portView.setData(
                        port,
                        portValue,
                        imageHelper.getIconFor(port, portValue)
                    )

                    binding.panelTooltip.panelPorts
                        .addView(portView)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * True hides the panel and its divider. False shows the panel but leaves
     * the divider's visibility unchanged.
     */
    private fun updateLayoutVisibility(hide: Boolean) {
        if (hide) {
            binding.panelTooltip.panelExtraInfo
                .visibility = View.GONE
            binding.panelTooltip.dividerExtraInfo.visibility = View.GONE
        } else {
            binding.panelTooltip.panelExtraInfo
                .visibility = View.VISIBLE
        }
    }

    /**
     * When true, saving the settings dialog first validates and stores the over-speed value.
     */
    private var isOverSpeedEnabled = true
    private var statusFlag = "FALSE"
    private var speedUnit = "Km/h"

    // Live-tracking state
    private var currentPosition: LatLng?              = null
    private var previousLatLng: LatLng? = null
    private var pendingOverlay: Any? = null
    private var selectedTooltip: TooltipItem? = null
    /**
     * The same list object as tooltipItems, so clearing one empties the other, and the animation
     * queue with it.
     */
    private val alTooltipData get() = tooltipItems
    private var vehicleNumber: String? = null

    // Views of the settings dialog
    private lateinit var dSetting: SettingDialog
    /**
     * Views of the current SettingDialog; showSettingDialog reassigns them each time it builds a
     * new dialog.
     */
    private lateinit var etOverSpeed: EditText
    private lateinit var chGeofence: AppCompatCheckBox
    private lateinit var chBatteryVoltage: AppCompatCheckBox
    private lateinit var chBatteryPercentage: AppCompatCheckBox

    /** Expands or collapses the tooltip bottom sheet and updates its peek height based on [expand]. */
    private fun updateBottomSheet(expand: Boolean) {
        try {
            if (expand) {
                if (bottomSheetTooltip.state != BottomSheetBehavior.STATE_EXPANDED) {
                    bottomSheetTooltip.state = BottomSheetBehavior.STATE_EXPANDED
                }
                // Expanded peek is the header plus footer height of the tooltip layout, measured
                // at the time of the call. Before the first layout pass both heights are 0.
                bottomSheetTooltip.peekHeight =
                    binding.tooltip.tooltipHeader.height + binding.tooltip.tooltipFooter.height
            } else if (bottomSheetTooltip.state == BottomSheetBehavior.STATE_EXPANDED) {
                // The peek is set before collapsing, so the collapsed sheet already uses the new
                // height.
                bottomSheetTooltip.peekHeight =
                    binding.tooltip.tooltipHeader.height + binding.tooltip.tooltipFooter.height

                bottomSheetTooltip.state = BottomSheetBehavior.STATE_COLLAPSED
                if ("com.taltator.gpstrackindia".contains("sigvts") &&
                    binding.tooltip.tooltipPanel.visibility == View.VISIBLE
                ) {
                    bottomSheetTooltip.peekHeight = 0
                    bottomSheetTooltip.isHideable = true
                    bottomSheetTooltip.state = BottomSheetBehavior.STATE_HIDDEN
                }
            } else {
                // A sheet that is not expanded only gets its peek height refreshed.
                bottomSheetTooltip.peekHeight =
                    binding.tooltip.tooltipHeader.height + binding.tooltip.tooltipFooter.height
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // For a running vehicle without tooltip history, the history is seeded from its last known location.
    private fun updateTooltip(tooltipItem: TooltipItem) {
        // Only a running vehicle with an empty queue seeds from lastLocation. The clone keeps the
        // fetched item unchanged, while the queued copy takes the last location's coordinates and
        // timestamp.
        if (tooltipItem.VEHICLESTATUS.equals("running", true)) {
            if (alTooltipData.size == 0) {
                val copy = tooltipItem.clone()
                val location = copy.lastLocation
                if (location != null) {
                    endLatLng = LatLng(location.lat, location.lon)
                    currentPosition = copy.position
                    lastLocationTime = location.timeMillis
                    copy.dataReceivedMillis = location.timeMillis
                    copy.LAT = location.lat
                    copy.LON = location.lon
                    alTooltipData.add(copy)
                    // Returning here skips the shift below, so endLatLng is the last location
                    // rather than the previous currentPosition.
                    return
                }
            }
        }
        // Otherwise the previous position becomes endLatLng and the new one becomes
        // currentPosition. fetchTooltipData compares the two to tell whether the vehicle moved.
        endLatLng = currentPosition
        currentPosition = tooltipItem.position
    }

    /**
     * Builds a fresh dialog on each call. Every findViewById is forced with !!, so the layout must
     * contain all these ids. The dialog cannot be cancelled, so only its save and cancel buttons
     * close it.
     */
    private fun showSettingDialog() {
        dSetting = SettingDialog(this)
        dSetting.setContentView(R.layout.dialog_live_tracking_playback_setting)
        val dialogWindow = dSetting.window!!
        val params = dialogWindow.attributes
        params.gravity = Gravity.CENTER
        dialogWindow.attributes = params
        dSetting.window!!.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        dSetting.setCancelable(false)

        etOverSpeed = dSetting.findViewById(R.id.et_over_speed)!!
        overSpeedMinLabel = dSetting.findViewById(R.id.tv_over_speed_min)!!
        chGeofence = dSetting.findViewById(R.id.ch_geofence)!!
        // The stoppage row of the shared layout is not used on this screen.
        dSetting.findViewById<RelativeLayout>(R.id.panel_stoppage)!!.visibility =
            View.GONE
        overSpeedPanel = dSetting.findViewById(R.id.panel_over_speed)!!
        geofenceLine = dSetting.findViewById(R.id.line_geofence)!!
        chBatteryVoltage = dSetting.findViewById(R.id.ch_battery_voltage)!!
        chBatteryPercentage = dSetting.findViewById(R.id.ch_battery_percentage)!!
        batteryPercentagePanel = dSetting.findViewById(R.id.panel_battery_percentage)!!
        batteryVoltagePanel = dSetting.findViewById(R.id.panel_battery_voltage)!!

        dSetting.findViewById<Button>(R.id.btn_positive)?.setOnClickListener { onSaveSettingClick(it) }
        dSetting.findViewById<Button>(R.id.btn_negative)?.setOnClickListener { onCancelSettingClick(it) }
        dSetting.show()
    }

    /**
     * Validates and stores the over-speed value, then sends the geofence and tooltip settings.
     * Over-speed is stored locally even without network, and the dialog closes in either case.
     */
    private fun onSaveSettingClick(view: View) {
        if (isOverSpeedEnabled) {
            // Trims every character up to and including space, so "  150 " becomes "150".
            val overSpeedText = etOverSpeed.text.toString().trim { it <= ' ' }
            if (overSpeedText == "") {
                showToast(getString(R.string.please_enter_valid_speed))
                return
            }
            val overSpeed = overSpeedText.toInt()
            // Values up to and including 200 pass: 200 is stored, while 201 is rejected with a
            // toast and the dialog stays open.
            if (overSpeed > 200) {
                showToast(getString(R.string.overspeed_must_be_smaller_than_200))
                return
            }
            prefs.setOverSpeed(overSpeed)
        }
        // These are two separate requests, each with its own progress and error message, so either
        // may succeed without the other.
        if (isNetworkAvailable()) {
            updateGeofenceTooltip(chGeofence.isChecked)
            updateTooltipSettings(chBatteryPercentage.isChecked, chBatteryVoltage.isChecked)
        } else {
            showNoInternet()
        }
        // The keyboard is hidden before dismissing. A failure there is only logged and does not
        // stop the dismiss.
        try {
            KeyboardUtils.hideKeyboard(this, etOverSpeed)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (dSetting.isShowing) {
            dSetting.dismiss()
        }
    }

    /**
     * Closes the dialog without saving anything.
     */
    private fun onCancelSettingClick(view: View) {
        try {
            KeyboardUtils.hideKeyboard(this, etOverSpeed)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (dSetting.isShowing) {
            dSetting.dismiss()
        }
    }

    private var marker: Any? = null
    private var countSmooth = 0
    private var lastRunningLatLng: LatLng? = null
    private var positionData: ArrayList<LatLng>? = null
    private var vehicleType: String? = null
    private lateinit var mTimerViewModel: TimerViewModel
    private val viewModel by lazy { ViewModelProvider(this)[MainViewModel::class.java] }
    private var isStop = false
    private var alDummyLatLng = ArrayList<LatLng>()
    private var selectedPoint: LatLng? = null
    private var smoothInterval = 0
    private var bearing = 0.0
    private val isDriverPanelUp get() = driverPanelShown

    /**
     * Moves the marker one interpolated point per tick; when the points run out,
     * switches to the next tooltip item and restarts with freshly interpolated points.
     */
    private fun startTicker(intervalMs: Int) {
        // The first tick fires at once, then one every intervalMs. Ticks are timed on the io
        // scheduler but handled on the main thread, where the views and the marker are touched.
        Observable.interval(0L, intervalMs.toLong(), TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Long> {
                override fun onNext(value: Long) {
                    Log.e("TIME", "Call : $value")
                    try {
                        // Nothing happens while there are no points or no marker yet; the tick is
                        // simply used up.
                        if (alDummyLatLng.size > 0) {
                            if (countSmooth < alDummyLatLng.size) {
                                if (marker != null) {
                                    binding.loadingView.visibility = View.GONE
                                    Log.e("TIME", "Marker")
                                    // previousLatLng and currentLatLng frame the step just taken,
                                    // and the polyline, the heading and selectedPoint all use this
                                    // pair.
                                    previousLatLng = currentLatLng
                                    currentLatLng = alDummyLatLng[countSmooth]
                                    if (currentLatLng != null && previousLatLng != null) {
                                        // An overlay left pending elsewhere is removed on the
                                        // first step, and the route is rebuilt.
                                        if (pendingOverlay != null) {
                                            removeOverlay(pendingOverlay!!)
                                            refreshOverlays()
                                            pendingOverlay = null
                                        }
                                        // Once there are more than 50 per-step lines,
                                        // refreshOverlays replaces them with one polyline over
                                        // trackPoints, keeping the overlay count small. This
                                        // step's line is then added.
                                        if (overlays.size > 50) {
                                            refreshOverlays()
                                        }
                                        overlays.add(
                                            OverlayFactory.createPolyline(
                                                this@SingleVehicleActivity,
                                                previousLatLng!!,
                                                currentLatLng!!,
                                            ),
                                        )
                                        // trackPoints receives every point shown. The trim below
                                        // holds it at 3000 points by dropping the oldest one per
                                        // tick.
                                        trackPoints.add(alDummyLatLng[countSmooth])
                                        selectedPoint = currentLatLng!!

                                        lastPosition2 = currentLatLng

                                        // Heading is recomputed only when the marker actually
                                        // moved, so a zero-length step keeps the previous bearing
                                        // instead of turning to north. Non-rotating types always
                                        // use 0.
                                        if (previousLatLng != currentLatLng) {
                                            bearing = SphericalUtil.computeHeading(
                                                previousLatLng!!,
                                                currentLatLng!!,
                                            )
                                            if (KeyboardUtils.isNonRotatingType(vehicleType!!)) {
                                                bearing = 0.0
                                            }
                                        }
                                    }

                                    // The camera follows only when the map is ready and
                                    // driverPanelShown is false. Without a Google map the zoom
                                    // falls back to 15.6, and if the point is still outside the
                                    // visible region the camera jumps to it.
                                    if (isMapReady() && !isDriverPanelUp) {
                                        animateCamera(
                                            alDummyLatLng[countSmooth],
                                            bearing.toFloat(),
                                            googleMap?.cameraPosition?.zoom
                                                ?: 15.6f
                                        )
                                        if (!isInVisibleRegion(alDummyLatLng[countSmooth]) && !isDriverPanelUp) {
                                            moveCamera(alDummyLatLng[countSmooth])
                                        }
                                    }
                                    // The RUNNING icon is used during movement; the real status is
                                    // applied when the segment ends.
                                    marker?.let {
                                        animateMarker(
                                            it,
                                            alDummyLatLng[countSmooth],
                                            imageHelper.getVehicleIcon(
                                                selectedItem?.vehicletype ?: "",
                                                "RUNNING"
                                            ),
                                            if (KeyboardUtils.isNonRotatingType(selectedItem?.vehicletype)) 0f else bearing.toFloat()
                                        )
                                    }
                                    countSmooth = countSmooth + 1
                                    if (trackPoints.size > 3000)
                                        trackPoints.removeAt(0)
                                    // Segment finished: the target item's status icon is applied
                                    // and updateTooltip shifts the positions. The queued points
                                    // are cleared before deciding what comes next.
                                    if (countSmooth == alDummyLatLng.size) {
                                        if (alTooltipData[nextIndex] != null) {
                                            applyVehicleInfo(
                                                alTooltipData[nextIndex].vehiclestatus!!,
                                                alTooltipData[nextIndex].vehicletype!!
                                            )
                                            updateTooltip(alTooltipData[nextIndex])
                                        }
                                        alDummyLatLng.clear()
                                        // Another item is queued beyond nextIndex, so the pair
                                        // moves forward by one and new points are interpolated
                                        // between them.
                                        if (alTooltipData.size > nextIndex + 1) {
                                            Log.d("start", "ListSize Timer" + alTooltipData.size)

                                            prevIndex = nextIndex
                                            nextIndex = nextIndex + 1
                                            // Both branches give a running status, since the if
                                            // only copies a value that already reads RUNNING. The
                                            // marker therefore keeps its moving icon for the next
                                            // segment.
                                            var status = "RUNNING"
                                            if (alTooltipData[nextIndex].vehiclestatus.equals("RUNNING", ignoreCase = true)) {
                                                status = alTooltipData[nextIndex].vehiclestatus
                                            }
                                            applyVehicleInfo(
                                                status,
                                                alTooltipData[nextIndex].vehicletype
                                            )
                                            updateTooltip(alTooltipData[nextIndex])
                                            alDummyLatLng = KeyboardUtils.getIntermediatePoints(
                                                alTooltipData[prevIndex].position,
                                                alTooltipData[nextIndex].position
                                            )
                                            // Disposes the interval that is running this very
                                            // callback before startTicker stores a new one in
                                            // disposable, so only one ticker moves the marker.
                                            stopUpdates()
                                            countSmooth = 0
                                            // Each segment is spread over about 10000 ms: 50
                                            // points give a 200 ms tick, and 8 points give 1250
                                            // ms.
                                            smoothInterval = 10000 / alDummyLatLng.size
                                            startTicker(smoothInterval)
                                        } else {
                                            // Queue exhausted: the ticker stops and both indices
                                            // move one past the end. With 3 items, nextIndex goes
                                            // from 2 to 3, so fetchTooltipData needs the list to
                                            // grow to 5 before it animates again, from item 2 to
                                            // item 3.
                                            Log.d("start", "isStop" + isStop)
                                            isStop = true
                                            prevIndex = nextIndex
                                            nextIndex = nextIndex + 1

                                            applyVehicleInfo(
                                                alTooltipData[alTooltipData.size - 1].vehiclestatus,
                                                alTooltipData[alTooltipData.size - 1].vehicletype
                                            )
                                            updateTooltip(alTooltipData[alTooltipData.size - 1])
                                            stopUpdates()

                                        }
                                    }

                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onError(e: Throwable) {
                    Log.d("start", "ListSize " + e.message)
                }

                override fun onComplete() {
                    Log.e("TIME", "Call : onComplete")
                }

                // Keeps only the latest interval's handle, which is the one stopUpdates disposes.
                override fun onSubscribe(d: Disposable) {
                    disposable = d
                }
            })
    }

    /** Loads the vehicle data on each timer tick while the network is available. */
    private fun observeTimer() {
        mTimerViewModel.timerData.observe(this) { tick ->
            tick?.let {
                if (isNetworkAvailable()) {
                    // Every tick loads the data again, so the marker follows the vehicle. Without
                    // network the tick is skipped and the next one retries.
                    vehicleId?.let { fetchTooltipData(it) }
                    // LiveData hands its current value to every new observer, so a handled tick is
                    // cleared, and the null it leaves is skipped by tick?.let. A tick without
                    // network keeps its value.
                    mTimerViewModel.timerData.value = null
                }
            }
        }
        // The 10000 here is the same figure that startTicker divides across one animation segment.
        mTimerViewModel.startTimer(0L, 10000L)
    }

    // --- Data & helpers ------------------------------------------------------
    private var timeFormat: String = ""
    /**
     * The chosen trip time. The view setup, the trip load and a successful save each set it to the
     * current time.
     */
    private lateinit var calendar: Calendar
    private lateinit var imageHelper: VehicleImageHelper

    // --- Animation -----------------------------------------------------------

    // --- View --------------------------------------------------------------

    private lateinit var edDes: EditText

    // --- Tracking data -------------------------------------------------------
    private lateinit var routePoints: ArrayList<LatLng>
    /**
     * Queue of fetched tooltip items, also reachable as alTooltipData; created in setupViews.
     */
    private lateinit var tooltipItems: ArrayList<TooltipItem>
    private var overlayObject: Any? = null
    private var lastPosition: LatLng? = null
    private var secondaryPosition: LatLng? = null
    private var markerPosition: LatLng? = null
    private var targetPosition: LatLng? = null
    /**
     * An alias of index, so when clearTrackingData resets index it also resets prevIndex.
     */
    private var prevIndex: Int get() = index; set(value) { index = value }
    private var stepCount = 0
    private var selectedIndex = 0
    private var totalDistance = 0.0
    private var statusText: String? = null

    // --- Flags / state -------------------------------------------------------
    private var isAnimating = false
    private var isMapLoaded = false
    /**
     * Set once drawGeofences has drawn the saved geofences; loadSavedGeofences checks it to avoid
     * drawing them twice.
     */
    private var geofencesLoaded = false
    private var liveTracking: String = "FALSE"

    // --- Settings values -----------------------------------------------------
    private var distanceUnit: String = ""

    // --- Marker handling ----------------------------------------------------

    private fun addVehicleMarker() {
        // Adds a marker for selectedItem only if none exists, and centres the camera on it.
        // selectedItem and its position must be set. lastPosition is seeded here so that
        // addRouteSegment can draw from it.
        if (marker == null) {
            removeMarker(marker)
            val position = selectedItem?.position!!
            val vehicleIcon = imageHelper.getVehicleIcon(
                selectedItem?.vehicletype ?: "",
                selectedItem?.vehiclestatus
            )
            // Non-rotating vehicle types always face 0; all others use the item's angle.
            val angle = if (KeyboardUtils.isNonRotatingType(selectedItem!!.vehicletype)) {
                0.0f
            } else {
                selectedItem?.angle!!.toFloat()
            }
            marker = addMarker(position, vehicleIcon, 0.5f, 0.5f, angle)
            moveCamera(selectedItem!!.position)
            lastPosition = selectedItem?.position!!
            markerPosition = selectedItem?.position!!
        }
    }

    // --- Dialog logic (Add Trip) --------------------------------------------

    private fun showDateTimePicker(view: View) {

        // Requires showAddTripDialog to have set dateChangeListener; the picked value flows back
        // through it into calendar and the label. The current time is the latest moment that can
        // be picked.
        DateTimePickerDialog.Builder(currentActivity)
            .setListener(dateChangeListener)
            .setDefaultDate(calendar.time)
            .setDisplayMode(2)
            .set24HourFormat(is24Hour)
            .setMaxDate(KeyboardUtils.getCurrentCalendar(this).time)
            .setMainColor(Color.parseColor("#1B9FCF"))
            .build().show()
    }

    /**
     * Sends the chosen time in milliseconds with the description. On success the description is
     * cleared and the time reset to now before the dialog closes. On any other result the dialog
     * stays open for another try.
     */
    private fun submitAddTrip() {
        showProgress(true)
        val des = edDes.text.toString()
        apiService.saveVehicleInformation(
            "addTrip",
            prefs.loginToken,
            Integer.parseInt(vehicleId!!),
            calendar.timeInMillis,
            des
        ).enqueue(object :
            Callback<DashboardResponse> {
            override fun onResponse(
                call: Call<DashboardResponse>,
                response: Response<DashboardResponse>
            ) {
                try {
                    val body = response.body()
                    body?.let {
                        showProgress(false)
                        // Exact, case-sensitive match on "SUCCESS".
                        if (it.result == "SUCCESS") {
                            edDes.setText("")
                            calendar.time = Date(System.currentTimeMillis())
                            showMessage(getString(R.string.success))
                            KeyboardUtils.hideKeyboard(
                                this@SingleVehicleActivity,
                                edDes
                            )
                            dialogAddTrip.dismiss()

                        } else {
                            showMessage(getString(R.string.try_again))
                        }
                    }
                } catch (e: Exception) {
                    showProgress(false)
                    showMessage("error")

                }
            }
            override fun onFailure(call: Call<DashboardResponse>, e: Throwable) {
                showProgress(false)
                showMessage(getString(R.string.oops_something_wrong_server_internet))
            }
        })
    }

    /**
     * The buttons were created with null listeners, and AlertDialog would answer a tap by closing
     * the dialog. Replacing the listeners after show keeps the dialog open on Save until
     * submitAddTrip succeeds. getButton returns the buttons only after show, so this has to run
     * from the show listener.
     */
    private fun onAddTripDialogShow(dialogInterface: DialogInterface) {
        val saveButton = dialogAddTrip.getButton(DialogInterface.BUTTON_POSITIVE)
        val cancelButton = dialogAddTrip.getButton(DialogInterface.BUTTON_NEGATIVE)
        saveButton.setOnClickListener { onAddTripSaveClick(it) }
        cancelButton.setOnClickListener { onAddTripCancelClick(it) }
    }

    private fun onAddTripSaveClick(view: View) {
        if (isNetworkAvailable()) {
            submitAddTrip()
        } else {
            showNoInternet()
        }
    }

    /**
     * Closes the dialog without changing calendar.
     */
    private fun onAddTripCancelClick(view: View) {
        KeyboardUtils.hideKeyboard(this, edDes)
        dialogAddTrip.dismiss()
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in; no call is placed without the
     * user.
     */
    private fun dialPhone(number: String) {
        val intent = Intent(Intent.ACTION_DIAL).apply { data = Uri.parse("tel:$number") }
        activityContext?.startActivity(intent)
    }

    // --- Geofence handling ---------------------------------------------------

    private fun loadSavedGeofences() {
        // Does nothing when the geofence pref is off. Parsing and drawing happen at most once
        // while geofencesLoaded stays true, and an empty JSON array "[]" is not parsed. The
        // show-or-hide step runs every time.
        if (prefs.geofence) {
            if (!geofencesLoaded && !prefs.geofenceData.equals("[]", true)) {
                val type: Type = object : TypeToken<ArrayList<GeofenceDataBean>>() {}.type
                drawGeofences(
                    Gson().fromJson<ArrayList<GeofenceDataBean>>(prefs.geofenceData, type)
                )
                geofencesLoaded = true
            }
            showGeofences(prefs.geofence)
        }
    }

    /**
     * Each geofence's points become a LatLng list. An empty fill or stroke colour falls back to
     * one default for type 1 and another for every other type. A null list throws on !! and is
     * only logged, so nothing is drawn.
     */
    private fun drawGeofences(geofences: ArrayList<GeofenceDataBean>?) {
        try {
            for (geofence in geofences!!) {
                val geofenceType = geofence.geotype
                val radius = geofence.region
                val geofenceName = geofence.geoname
                val latLngList = ArrayList<LatLng>().apply {
                    geofence.geopoint.forEach { point ->
                        add(LatLng(point.lat, point.lon))
                    }
                }
                val fillColor =
                    if (geofence.fillColor.equals("", true)) if (geofenceType == 1) "#80f99e9e" else "#80a7aff7"
                    else geofence.fillColor
                val strokeColor =
                    if (geofence.strokeColor.equals("", true)) if (geofenceType == 1) "#ff3434" else "#3336a1"
                    else geofence.strokeColor
                addGeofence(latLngList, radius, geofenceType, geofenceName, fillColor, strokeColor)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // --- Map & marker interactions ------------------------------------------
    private fun clearTrackingData() {
        // Resets the live-tracking state. The ticker is stopped before the queue and point lists
        // are emptied, so no later tick reads the emptied lists. Route and geofences are cleared,
        // and geofences reloaded, only when a marker exists.
        autoExpandSheet = false
        isRefreshEnabled = true
        lastPosition = null
        stopUpdates()
        selectedItem2?.let { removeOverlay(it); selectedItem2 = null }
        extraItems.forEach { removeOverlay(it) }
        overlayObject?.let { removeOverlay(it); overlayObject = null }
        removeOverlays(extraItems)
        extraItems.clear()
        latLngHistory.clear()
        tooltipItems.clear()
        routePoints.clear()
        currentPosition2 = null
        lastPosition2 = null
        currentPosition = null
        secondaryPosition = null
        index = 0
        nextIndex = 0
        if (marker != null) {
            removeMarker(marker)
            marker = null
            clearRoute()
            clearGeofences()
            loadSavedGeofences()
        }
    }

    // --- Trip data -----------------------------------------------------------

    private fun fetchTracknovateTrip() {
        // Loads the last trip's time and description, then opens the add-trip dialog on any
        // SUCCESS reply. DATETIME is read as milliseconds since the epoch, and "" or "--" means
        // now. An empty data list also means now, while a null list keeps calendar's current time.
        information = " "
        dateTime = " "
        showProgress(true)
        apiService.getVehicleData(
            "getTracknovateTrip",
            prefs.loginToken,
            Integer.parseInt(vehicleId!!)
        ).enqueue(object : Callback<DashboardResponse> {
            override fun onResponse(call: Call<DashboardResponse>, response: Response<DashboardResponse>) {
                try {
                    val body = response.body()
                    body?.let {
                        showProgress(false)
                        if (it.result == "SUCCESS") {
                            it.data?.let { payloadList ->
                                if (payloadList.size > 0) {
                                    val data = payloadList[0]
                                    dateTime = data.get("DATETIME").asString
                                    information = data.get("INFORMATION").asString
                                    // The server's date and time formats replace the local ones.
                                    // showAddTripDialog reads datePattern, but takes its time
                                    // pattern from prefs.
                                    datePattern = data.get("DATEFORMAT").asString
                                    timeFormat = data.get("TIMEFORMAT").asString

                                    if (dateTime.equals("", true) || dateTime.equals(
                                            "--", true
                                        )
                                    ) {
                                        calendar.time =
                                            Date(System.currentTimeMillis())
                                    } else {
                                        // toLong throws on anything but a whole number; the catch
                                        // then shows "error" and no dialog opens.
                                        calendar.time = Date(dateTime.toLong())
                                    }
                                } else {
                                    calendar.time = Date(System.currentTimeMillis())
                                }
                            }
                            showAddTripDialog()
                        } else {
                            showMessage(getString(R.string.try_again))
                        }
                    }
                } catch (e: Exception) {
                    showProgress(false)
                    showMessage("error")
                }
            }

            override fun onFailure(call: Call<DashboardResponse>, e: Throwable) {
                showProgress(false)
                showMessage(getString(R.string.oops_something_wrong_server_internet))
            }
        })
    }

    /**
     * Asks for fine location through RxPermissions; only onNext reacts, once for the one
     * permission asked.
     */
    private fun requestLocationPermission() {
        RxPermissions(this).requestEach(Manifest.permission.ACCESS_FINE_LOCATION)
            .subscribe(object : Observer<Permission> {
                override fun onComplete() {}
                override fun onSubscribe(d: Disposable) {}
                override fun onError(e: Throwable) {}
                override fun onNext(permission: Permission) {
                    // When granted is set, updates start at once. When neither granted nor
                    // shouldShowRequestPermissionRationale is set, the only offer is this app's
                    // settings page. When shouldShowRequestPermissionRationale is set, nothing
                    // more is shown.
                    if (permission.granted) {
                        startLocationUpdates(requestOptions())
                    } else if (!permission.shouldShowRequestPermissionRationale) {
                        DialogHelper.showConfirmDialog(
                            this@SingleVehicleActivity,
                            getString(R.string.gps_location_permission),
                            getString(R.string.you_must_enable_current_location_permission),
                            getString(R.string.go_to_settings),
                            getString(R.string.cancel),
                            false,
                            object : DialogHelper.DialogListener {
                                override fun onPositiveClick() {
                                    startActivity(
                                        Intent(
                                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                            Uri.fromParts("package", packageName, null)
                                        )
                                    )
                                }
                            })
                    }
                }
            })
    }

    /**
     * Starts location updates at once if the permission is already held. Otherwise it explains
     * first, and asks only after the user taps the dialog's positive button.
     */
    private fun checkLocationPermission() {
        if (KeyboardUtils.hasPermissions(
                this,
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
            )
        ) {
            startLocationUpdates(requestOptions())
        } else {
            DialogHelper.showAlertDialog(
                this,
                getString(R.string.gps_location_permission),
                getString(R.string.you_must_enable_current_location_permission),
                getString(R.string.enable),
                true,
                object : DialogHelper.DialogListener {
                    override fun onPositiveClick() = requestLocationPermission()
                })
        }
    }

    // --- Utility helpers -----------------------------------------------------

    private fun calculateDistance(lastPos: LatLng, currentPos: LatLng): Double {
        // Converts the straight-line distance to distanceUnit. For 5000 m, "km" gives 5.0, "miles"
        // gives about 3.107, and any other unit falls to the nautical branch, about 2.700. The
        // first two pass through Float, so they keep only about 7 significant digits.
        val distanceInMeters = SphericalUtil.computeDistanceBetween(lastPos, currentPos)
        return if (distanceUnit.equals("km", true)) {
            (distanceInMeters / 1000).toFloat().toDouble()
        } else {
            if (distanceUnit.equals("miles", true)) {
                (distanceInMeters / 1609.34).toFloat().toDouble()
            } else {
                // nautical miles
                distanceInMeters * 0.000539957
            }
        }
    }

    private fun getPortValue(name: String): String {
        return when (name.lowercase(Locale.ENGLISH)) {
            "ignition" -> selectedItem!!.ignitionport
            "gps" -> selectedItem!!.gpsport
            "door" -> selectedItem!!.doorport
            "ac" -> selectedItem!!.acport
            "fuel" -> selectedItem!!.fuelport
            "power" -> selectedItem!!.powerport
            "seatbelt" -> selectedItem!!.seatport
            else -> "na"
        }
    }

    private val isTracking get() = driverPanelShown
    private val overlays get() = overlayObjects
    private var trackingEnabled = false
    private var routeLatLngs: ArrayList<LatLng>? = null
    private var overlay: Any? = null
    private var tooltipCount = 0
    private var isSmsConfigured = false
    private var firstRequest = true
    private var showDetails = true
    private var autoRefresh = true
    private var filterText: String = ""
    private var imeiNo: String? = null

    /**
     * Fetches this vehicle's tooltip and applies only the first item of the reply. On the tracking
     * path (driverPanelShown true), items are either queued for animation or drawn as route
     * segments; otherwise the marker is simply replaced. An exception anywhere is logged and shown
     * as a message, and the remaining steps are skipped.
     */
    private fun fetchTooltipData(
        vehicleId: String
    ) {
        canRequestTooltip = false
        // followVehicle, taken from the live-details setting, is sent with every request.
        apiService.getToolTipDataFindVehicle("getToolTipData",
            prefs.userId, vehicleId, "VTS", "SingleVehicle",
            KeyboardUtils(this).mobileInfo, followVehicle).subscribeOn(IoSchedulerProvider.get()).observeOn(
            MainThreadSchedulerProvider.get()
        ).subscribe(object : ApiCallback<ApiResponse<ArrayList<TooltipItem>>>(this) {

            override fun onSuccess(response: ApiResponse<ArrayList<TooltipItem>>) {
                trackingEnabled = true

                try {

                    val list = response.data

                    if (list != null) {

                        // firstRequest clears on any non-null reply, even an empty one.
                        firstRequest = false

                        if (list.size > 0) {

                            // Only the first element is used and the rest are ignored; an empty
                            // list changes nothing.
                            selectedItem = list[0]

                            selectedItem?.let { tooltipItem ->

                                // copy the vehicle details from the tooltip
                                latitude = tooltipItem.LAT
                                longitude = tooltipItem.LON
                                isSmsConfigured = tooltipItem.isSMSConfigured
                                isEmailConfigured = tooltipItem.isEmailConfigured
                                speedUnit = tooltipItem.speedunit.toString()
                                // "Km/h" gives "Km"; a unit without "/" is used whole.
                                distanceUnit = speedUnit.split("/")[0]
                                selectedTooltip = tooltipItem
                                updateFeatureVisibility()
                                imeiNo = tooltipItem.imeino

                                // Null flags keep the values from the previous reply; both start
                                // as "FALSE".
                                if (tooltipItem.isimmobilize != null) {
                                    isImmobilize = tooltipItem.isimmobilize!!
                                }

                                if (tooltipItem.issecurity != null) {
                                    isSecurity = tooltipItem.issecurity!!
                                }

                                vehicleType = tooltipItem.vehicletype

                                if (isTracking) {
                                    if (isAnimating) {
                                        // updateTooltip shifts currentPosition to this item first,
                                        // so the comparison below sees the previous and the new
                                        // position.
                                        updateTooltip(tooltipItem)
                                        tooltipCount += 1
                                        if (tooltipCount > 1) {
                                            binding.loadingView.visibility = View.GONE
                                        }

                                        if (endLatLng != null) {
                                            // An item is queued only when the vehicle moved and
                                            // the timestamp is new. A repeat reading refreshes the
                                            // tooltip only while fewer than two items are queued.
                                            if (endLatLng != currentPosition && lastLocationTime != tooltipItem.dataReceivedMillis) {
                                                alTooltipData.add(tooltipItem)
                                                lastLocationTime = tooltipItem.dataReceivedMillis
                                            } else {
                                                if (alTooltipData.size < 2) {
                                                    showTooltip(tooltipItem)
                                                    applyVehicleInfo(tooltipItem.vehiclestatus!!, tooltipItem.vehicletype!!)
                                                }
                                            }
                                        } else {
                                            // With no earlier position, the first item seeds the
                                            // queue and is shown. Later items wait until endLatLng
                                            // is set.
                                            if (alTooltipData.size == 0) {
                                                lastLocationTime = tooltipItem.dataReceivedMillis
                                                alTooltipData.add(tooltipItem)

                                                applyVehicleInfo(tooltipItem.vehiclestatus!!, tooltipItem.vehicletype!!)

                                                showTooltip(tooltipItem)
                                            }
                                        }

                                        // Animation needs at least two queued items, refresh
                                        // enabled, and another item beyond nextIndex. On the first
                                        // run nextIndex moves from 0 to 1, so the first segment
                                        // goes from item 0 to item 1.
                                        if (alTooltipData.size > 1 && isRefreshEnabled) {
                                            if (alTooltipData.size > nextIndex + 1) {
                                                setActiveTab(0)
                                                if (nextIndex == 0) {
                                                    nextIndex = nextIndex + 1
                                                }
                                                alDummyLatLng = KeyboardUtils.getIntermediatePoints(
                                                    alTooltipData[prevIndex].position,
                                                    alTooltipData[nextIndex].position
                                                )

                                                // Uses the same 10000 ms spread as the ticker, with
                                                // integer division: 40 points give 250 ms, 2 give
                                                // 5000, and 3 give 3333.
                                                animationDelay = 10000 / alDummyLatLng.size

                                                // Below 5000 ms, which means three or more points,
                                                // the tooltip is refreshed with a running status.
                                                if (animationDelay < 5000) {
                                                    // the next point's status is shown only when it is running
                                                    val status = if (alTooltipData[nextIndex].vehiclestatus.equals("RUNNING", ignoreCase = true))
                                                        alTooltipData[nextIndex].vehiclestatus
                                                    else
                                                        "RUNNING"
                                                    showTooltip(tooltipItem)
                                                    applyVehicleInfo(status, tooltipItem.vehicletype!!)
                                                }
                                                // A delay of 1 (more than 5000 points) does not
                                                // start the ticker; anything above 1 does. When
                                                // auto-centre is on, the camera is first pointed
                                                // along the first segment.
                                                if (animationDelay > 1) {
                                                    if (isAutoCenter()) {
                                                        animateCamera(
                                                            alTooltipData[prevIndex].position,
                                                            SphericalUtil.computeHeading(
                                                                alTooltipData[prevIndex].position,
                                                                alTooltipData[nextIndex].position
                                                            ).toFloat(),
                                                            getGoogleMap()?.cameraPosition?.zoom ?: 15.6f
                                                        )
                                                    }
                                                    showDetails = false
                                                    startTicker(animationDelay)
                                                }
                                            } else {
                                                showTooltip(tooltipItem)
                                                applyVehicleInfo(tooltipItem.vehiclestatus!!, tooltipItem.vehicletype!!)
                                            }
                                        }

                                    } else {

                                        // Without animation, each item still joins the queue and
                                        // adds a route line from the previous position. The marker
                                        // is rebuilt with the item's icon and angle.
                                        alTooltipData.add(tooltipItem)
                                        addRouteSegment(tooltipItem)

                                        removeMarker(marker)

                                        marker = addMarker(
                                            tooltipItem.position!!, imageHelper.getVehicleIcon(
                                                tooltipItem.vehicletype, tooltipItem.vehiclestatus
                                            ),
                                            0.5f, 0.5f, if (KeyboardUtils.isNonRotatingType(tooltipItem.vehicletype))
                                                0.0f
                                            else
                                                tooltipItem.angle.toFloat()
                                        )

                                        showTooltip(tooltipItem)

                                        // The camera jumps only when the user has not touched the
                                        // map and the vehicle is off-screen; centerLatLng records
                                        // that spot.
                                        if (!isMapTouched()) {
                                            if (!isInVisibleRegion(tooltipItem.position)) {
                                                moveCamera(tooltipItem.position)
                                                centerLatLng = tooltipItem.position
                                            }
                                        }
                                    }
                                } else {

                                    // Not tracking: no route or queue, just a new marker and a new
                                    // tooltip.
                                    removeMarker(marker)

                                    marker = addMarker(
                                        tooltipItem.position!!, imageHelper.getVehicleIcon(
                                            tooltipItem.vehicletype, tooltipItem.vehiclestatus
                                        ),
                                        0.5f, 0.5f, if (KeyboardUtils.isNonRotatingType(tooltipItem.vehicletype))
                                            0.0f
                                        else
                                            tooltipItem.angle.toFloat()
                                    )

                                    showTooltip(tooltipItem)

                                    if (!isMapTouched()) {
                                        if (!isInVisibleRegion(tooltipItem.position)) {
                                            moveCamera(tooltipItem.position)
                                        }
                                    }

                                }
                            }
                        }
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                    this@SingleVehicleActivity.showMessage("Error in Tooltip")
                }
            }
        })
    }

    /**
     * Registers the sheet callbacks and starts with a peek height of 0. The sheet stays out of
     * view until bindTooltip or updateBottomSheet sets a height.
     */
    private fun setupBottomSheet() {
        try {
            bottomSheetTooltip = BottomSheetBehavior.from<ViewGroup>(binding.panelTooltip.sheetTootltip)

            bottomSheetTooltip.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                @SuppressLint("SwitchIntDef")
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    when (newState) {
                        BottomSheetBehavior.STATE_DRAGGING -> {
                            if ("com.taltator.gpstrackindia".contains("sigvts")
                                && binding.panelTooltip.layoutActions.visibility == View.VISIBLE
                            ) {
                                bottomSheetTooltip.setState(BottomSheetBehavior.STATE_EXPANDED)
                            }
                        }
                        BottomSheetBehavior.STATE_EXPANDED -> {
                            if (packageName == "com.taltator.tracknsync.vts") {
                                binding.panelTooltip.txtGpsStatus.setSingleLine(false)
                                binding.panelTooltip.txtGpsStatus.isSelected = false
                            }

                            bottomSheetTooltip.setState(BottomSheetBehavior.STATE_EXPANDED)

                            // Without a vehicle position there is nothing to centre on.
                            if (vehicleLatLng == null) return
                            // The bottom map padding equals the sheet height minus its handle, so
                            // the map's visible centre sits above the open sheet. The camera
                            // re-centres only if the user has not touched the map.
                            setMapPadding(
                                0,
                                0,
                                0,
                                binding.panelTooltip.sheetTootltip.height - binding.panelTooltip.layoutHandle.height
                            )
                            if (isMapTouched())
                                return
                            moveCamera(vehicleLatLng!!)
                        }
                        BottomSheetBehavior.STATE_COLLAPSED -> {
                            if ("com.taltator.gpstrackindia".equals("com.taltator.tracknsync.vts", ignoreCase = true)) {
                                binding.panelTooltip.txtGpsStatus.setSingleLine(true)
                                binding.panelTooltip.txtGpsStatus.isSelected = true
                                bottomSheet.postDelayed({
                                    bottomSheetTooltip.setPeekHeight(
                                        binding.panelTooltip.layoutHeader.height + binding.panelTooltip.layoutHandle.height
                                    )
                                }, 250L)
                            }
                            Log.e("TAG", "onStateChanged: demotrack")
                            if (vehicleLatLng == null) return
                            // When collapsed, the padding shrinks to the header height.
                            setMapPadding(
                                0,
                                0,
                                0,
                                binding.panelTooltip.layoutHeader.height
                            )
                            if (isMapTouched())
                                return
                            moveCamera(vehicleLatLng!!)
                        }
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                }
            })
            bottomSheetTooltip.setPeekHeight(0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Switching off returns the camera to lastPosition, which must already be set. Switching on
     * asks for location permission before location updates start.
     */
    private fun onFollowToggleClick(view: View) {
        if (driverPanelShown) {
            driverPanelShown = false
            setMyLocationEnabled(false)
            focusOn(lastPosition!!)
        } else {
            driverPanelShown = true
            setMyLocationEnabled(true)
            checkLocationPermission()
        }
    }

    /**
     * Always switches following on, whatever its current state.
     */
    private fun onShowMyLocationClick(view: View) {
        driverPanelShown = true
        setMyLocationEnabled(true)
        checkLocationPermission()
    }

    private fun onMobileNumberSelected(
        mobileNumbers: Array<String>,
        dialog: DialogInterface,
        which: Int
    ) {
        // The dialog is single-choice with item 0 pre-checked, so checkedItemPosition always
        // points at a listed number.
        val alertDialog = dialog as AlertDialog
        val selectedMobileNumber = mobileNumbers[alertDialog.listView.checkedItemPosition]
        this@SingleVehicleActivity.dialPhone(selectedMobileNumber)
        dialog.dismiss()
    }

    private var isImmobilize = "FALSE"
    private lateinit var htPrevAngle: Hashtable<Int, Float>
    private lateinit var htLastLatLng: Hashtable<Int, LatLng>
    private var isSecurity = "FALSE"
    private var animationDelay = 0
    private lateinit var bindingDialog: FilterDialogBinding

    private lateinit var markerHelper: MarkerHelper

    private val vehicleLatLng: LatLng? get() = currentLatLng
    private lateinit var filterDialog: AlertDialog
    private lateinit var mapSelectionAdapter: MapTypeAdapter

    //Animation

    //Bottom sheet

    //Time interval for checking temperature/battery
    private val handlerTime = Handler(Looper.getMainLooper())

    private val updateRunnable = object : Runnable {
        override fun run() {
            if (lastLocationTime != 0L) {
                val intervalMs = when {
                    lastLocationTime.toInt()  in 31..60 -> 60_000L   // 1 minute
                    lastLocationTime.toInt()  in 101..130 -> 120_000L // 2 minutes
                    lastLocationTime.toInt()  in 301..500 -> 180_000L // 3 minutes
                    else -> null
                }

                if (intervalMs != null) {
                    // last sensor update time for this vehicle
                    val lastUpdate = viewModel.getLastBatteryTempUpdateTime(vehicleType!!)
                    val currentTime = System.currentTimeMillis()

                    // Check if interval has passed
                    if (currentTime - lastUpdate >= intervalMs) {
                        viewModel.postAPINAV(
                            isLoading = false,
                            isProgress = false,
                            this@SingleVehicleActivity,
                            Constants.SENSORS,
                            prefs.userName,
                            prefs.loginToken,
                            vehicleType!!
                        )
                        // Update last timestamp in ViewModel
                        viewModel.updateLastBatteryTempTime(vehicleType!!)
                    }
                }
            }
            // Reschedule for next interval
            handlerTime.postDelayed(this, 60_000L) // run every 60 seconds
        }
    }

    /**
     * Reads the launching intent, which must carry a LiveTrackingItem under "openTooltipModel"
     * with non-null lat and lon, or the cast or !! throws. It then creates the lists and helpers
     * the fetch path needs, builds the filter dialog once, and routes the sheet buttons to
     * onClick.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun setupViews() {
        intent?.let { intent ->
            liveItem = intent.getSerializableExtra("openTooltipModel") as LiveTrackingItem
            vehicleId = liveItem!!.vehicleId.toString()
            title = liveItem?.vehicleNumber
            vehicleType = liveItem?.vehicleType
            followVehicle = viewModel.isLiveDetailsEnabled()
            hasPendingUpdate = viewModel.isLiveDetailsEnabled()
            latitude = liveItem?.lat!!
            longitude = liveItem?.lon!!
            if (followVehicle && autoExpandSheet && liveItem?.vehicleType?.lowercase(Locale.ENGLISH)
                    .equals("running", ignoreCase = true)
            )
                binding.liveDetailsPanel.visibility = View.VISIBLE

            setToolbarSubtitle(liveItem?.vehicleNumber.toString())
        }
        markerHelper = ViewModelProvider(this).get(MarkerHelper::class.java)
        imageHelper = VehicleImageHelper(this)
        htLastLatLng = Hashtable()
        htPrevAngle = Hashtable()
        // Created here, before any fetch can run, because alTooltipData and clearTrackingData read
        // them.
        tooltipItems = arrayListOf()
        routePoints = arrayListOf()
        setupToolbar(true)
        observeData()
        setupBottomSheet()
        showMapControls(true)
        filterDialog =
            AlertDialog.Builder(this, R.style.AlerDialogTheme).create()
        bindingDialog =
            FilterDialogBinding.inflate(LayoutInflater.from(this@SingleVehicleActivity))
        filterDialog.setView(bindingDialog.root)
        filterDialog.setCancelable(false)
        mapSelectionAdapter = MapTypeAdapter()

        //Animation
        slideRightAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_right)
        slideLeftAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_left)

        // A picked map type is applied at once, without pressing the apply button.
        mapSelectionAdapter.setOnItemClickListener(
            { position: Int, data: MapTypeBean.TypesEntity ->
                changeMapType(data.typeId)
            })

        if (viewModel.getAppPackageName().equals("com.taltator.tracknovate.vts", ignoreCase = true)) {
            binding.bottomSheet.extraOptionButton.visibility = View.VISIBLE
        }
        temperatureAdapter = TemperatureAdapter(this)
        binding.bottomSheet.temperatureList.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.bottomSheet.temperatureList.adapter = temperatureAdapter
        // The trip time starts at the current time, taken from the app's calendar settings.
        calendar = KeyboardUtils.getCurrentCalendar(this)

        binding.bottomSheet.liveTrackingButton.setOnClickListener(this)
        binding.bottomSheet.distanceSummaryButton.setOnClickListener(this)
        binding.bottomSheet.playbackButton.setOnClickListener(this)
        binding.bottomSheet.travelReportButton.setOnClickListener(this)
        binding.bottomSheet.historyButton.setOnClickListener(this)
        binding.bottomSheet.showMapButton.setOnClickListener(this)
        binding.backButton.setOnClickListener(this)
        binding.filterButton.setOnClickListener(this)
        binding.bottomSheet.extraOptionButton.setOnClickListener(this)
        binding.bottomSheet.historyReportButton.setOnClickListener(this)
        binding.bottomSheet.refreshTrackButton.setOnClickListener(this)
        binding.bottomSheet.addressLayout.setOnClickListener(this)
        binding.bottomSheet.temperatureButton.setOnClickListener(this)
        binding.bottomSheet.reloadButton.setOnClickListener(this)
        binding.sheetToggleButton.setOnClickListener(this)

        loadVehicleDetails()

    }

    // show filter dialog
    private fun showFilterDialog() {
        // Opens the status filter with its checkboxes set from the view model. Each row toggles
        // its own checkbox, so the whole row is tappable, and OK and Cancel go to onClick.
        bindingDialog.alarmFilterLayout.root.visibility = View.GONE
        bindingDialog.statusFilterLayout.root.visibility = View.VISIBLE

        bindingDialog.statusFilterLayout.alarmCheckBox.isChecked = viewModel.isAlarmFilterOn()

        bindingDialog.statusFilterLayout.ignitionTitle.visibility = View.VISIBLE
        bindingDialog.statusFilterLayout.ignitionOptions.visibility = View.VISIBLE

        bindingDialog.statusFilterLayout.ignitionOnCheckBox.isChecked = viewModel.isIgnitionOnFilter()
        bindingDialog.statusFilterLayout.ignitionOffCheckBox.isChecked = viewModel.isIgnitionOffFilter()

        bindingDialog.statusFilterLayout.alarmRow.setOnClickListener {
            bindingDialog.statusFilterLayout.alarmCheckBox.isChecked =
                !bindingDialog.statusFilterLayout.alarmCheckBox.isChecked
        }
        bindingDialog.statusFilterLayout.ignitionOnRow.setOnClickListener {
            bindingDialog.statusFilterLayout.ignitionOnCheckBox.isChecked =
                !bindingDialog.statusFilterLayout.ignitionOnCheckBox.isChecked
        }
        bindingDialog.statusFilterLayout.ignitionOffRow.setOnClickListener {
            bindingDialog.statusFilterLayout.ignitionOffCheckBox.isChecked =
                !bindingDialog.statusFilterLayout.ignitionOffCheckBox.isChecked
        }

        bindingDialog.statusFilterLayout.cancelButton.setOnClickListener(this)
        bindingDialog.statusFilterLayout.okButton.setOnClickListener(this)

        filterDialog.show()
    }

    // keeps the marker angle of a vehicle from its last and current position
    private fun updateTooltipAngle(tooltipItem: TooltipItem) {
        try {
            var angle = tooltipItem.getANGLE().toFloatOrNull() ?: 0.0f
            if (htLastLatLng.containsKey(tooltipItem.getVEHICLE_ID())) {
                if (KeyboardUtils.distance(
                        htLastLatLng[tooltipItem.getVEHICLE_ID()]!!.latitude,
                        tooltipItem.getLAT(),
                        htLastLatLng[tooltipItem.getVEHICLE_ID()]!!.longitude,
                        tooltipItem.getLON()
                    ) > 0.0
                ) {
                    angle = KeyboardUtils.bearing(
                        htLastLatLng[tooltipItem.getVEHICLE_ID()],
                        tooltipItem.getPosition()
                    )
                    if (angle < 0.0f) {
                        angle = 360 + angle
                    }
                    htPrevAngle[tooltipItem.getVEHICLE_ID()] = angle
                } else {
                    if (angle == 0.0f) {
                        angle = htPrevAngle[tooltipItem.getVEHICLE_ID()]!!
                    }
                    if (angle < 0.0f) {
                        angle = 360 + angle
                    }
                }
            } else {
                htPrevAngle[tooltipItem.getVEHICLE_ID()] = angle
            }
            htLastLatLng[tooltipItem.getVEHICLE_ID()] = tooltipItem.getPosition()
            tooltipItem.setANGLE(angle.toString())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The lookup runs on the Default dispatcher, and its result is shown on Main.
     */
    private fun setGoogleReverseGeoCodeLocation(tooltipItem: TooltipItem) {
        try {
            GlobalScope.launch {
                val address = withContext(Dispatchers.Default) {
                    fetchAddress(this@SingleVehicleActivity, tooltipItem)
                }
                withContext(Dispatchers.Main) {
                    showAddress(this@SingleVehicleActivity, address)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shows the map-type sheet and highlights the stored type, stopping at the first match. With
     * no types it shows the empty text instead.
     */
    private fun setupMapTypeSheet() {
        setupToolbar(true)
        binding.mapTypeSheet.root.visibility = View.VISIBLE
        binding.mapTypeSheet.mapTypeList.adapter = mapSelectionAdapter
        binding.mapTypeSheet.closeButton.setOnClickListener(this)
        binding.mapTypeSheet.favoriteButton.setOnClickListener(this)

        val list = mapSelectionAdapter.getItems()
        binding.mapTypeSheet.emptyText.visibility = View.GONE
        if (list.size > 0) {
            val size = list.size
            for (i in 0 until size) {
                if (list[i].typeId == viewModel.getMapType()) {
                    mapSelectionAdapter.setSelectedPosition(i)
                    break
                }
            }
        } else {
            binding.mapTypeSheet.emptyText.visibility = View.VISIBLE
        }
        mapSelectionAdapter.notifyDataSetChanged()
    }

    /**
     * popBackStack is asynchronous, so backStackEntryCount still counts the entry being popped. A
     * count of 1 means the last fragment is leaving, and the map screen is restored instead of
     * finishing; any other count finishes the activity.
     */
    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        supportFragmentManager?.let {
            it.popBackStack()

            if (it.backStackEntryCount == 1) {
                setClickBack()
                binding.sheetToggleButton.visibility = View.VISIBLE
                return
            }
        }
        finish()
    }

    /**
     * Collapses the tooltip sheet and hides both filter layouts as the last fragment leaves.
     */
    private fun setClickBack() {
        bottomSheetTooltip.state = BottomSheetBehavior.STATE_COLLAPSED
        setupToolbar(true)
        showToolbar(true)
        bindingDialog.alarmFilterLayout.root.visibility = View.GONE
        bindingDialog.statusFilterLayout.root.visibility = View.GONE
    }

    /**
     * Handles the click ids that onClick has no case for.
     */
    private fun onClickSheet(v: View?) {
        when (v?.id) {
            R.id.tvShowMap -> {
                finish()
                // Leaving the map also drops the stored time filter.
                prefs.removeData("TIME_FILTER")
            }

            R.id.llAddress -> {
                val fullAddress = this@SingleVehicleActivity.address
                if (!fullAddress.isNullOrEmpty()) {
                    rb.b2.a(this@SingleVehicleActivity, rb.e.RETRO)
                        .shortCenterToast(fullAddress)
                }
            }

            R.id.llBack -> {
                onBackPressed()
            }

            R.id.iFilter -> {
                showFilterDialog()
            }

            R.id.tvHistory -> {
                checkPermission()
            }

            R.id.ivMap -> {
                setupMapTypeSheet()
            }

            R.id.llLiveTracking -> {
                openDialogIntent(this, Constants.LIVE_TRACK, "")
            }

            R.id.llDistanceSummary -> {
                openDialogIntent(this, Constants.DISTANCE_SUMMARY, "")
            }

            R.id.llPlaybackByName -> {
                openDialogIntent(this, Constants.PLAYBACK_BY_NAME, "")
            }

            R.id.llTravelReport -> {
                openDialogIntent(this, Constants.TRAVEL_REPORT, "")
            }

            R.id.ivClose -> {
                setupToolbar(true)
                binding.mapTypeImage.setImageResource(R.drawable.ic_violated)
                binding.mapTypeSheet.root.visibility = View.GONE
            }

            // Shows the sensor list and loads readings for the intent's device and vehicle.
            R.id.temperature -> {
                binding.bottomSheet.reloadButton.visibility = View.VISIBLE
                binding.bottomSheet.temperatureList.visibility = View.VISIBLE
                getArguments(
                    this@SingleVehicleActivity, liveItem!!.dEVICE_ID, liveItem!!.vehicleId
                )
            }

            // Hides the list and asks the view model for fresh sensor data for this vehicle type.
            R.id.tvReload -> {
                binding.bottomSheet.reloadButton.visibility = View.GONE
                binding.bottomSheet.temperatureList.visibility = View.GONE
                viewModel.postAPINAV(
                    this@SingleVehicleActivity,
                    Constants.SENSORS,
                    prefs.userName,
                    prefs.loginToken,
                    vehicleType!!
                )
            }

            R.id.tvCloseBS -> {
                binding.sheetToggleButton.visibility = View.VISIBLE
                viewModel.setClosed(true)
            }

            R.id.tvHistoryReport -> checkHistoryReport()

            R.id.tvRefreshTrack -> {
                // The toggle state is kept in the label text itself, so the label must read "More
                // Details" (any case) for the first branch to run.
                if (binding.bottomSheet.detailsToggleText.getText().toString()
                        .equals("More Details", ignoreCase = true)
                ) {
                    binding.bottomSheet.detailsToggleText.text = "Less Details"
                    binding.bottomSheet.summaryLayout.visibility = View.GONE
                    binding.bottomSheet.moreDetailsLayout.visibility = View.VISIBLE

                } else {
                    binding.bottomSheet.detailsToggleText.text = "More Details"
                    binding.bottomSheet.summaryLayout.visibility = View.VISIBLE
                    binding.bottomSheet.moreDetailsLayout.visibility = View.GONE
                }
            }

            R.id.tvCloseBSLive -> {
                binding.liveDetailsPanel.visibility = View.GONE
            }

            R.id.ivFav -> {
                mapSelectionAdapter.toggleFavorite()
            }

            R.id.cancelDialogue -> {
                filterDialog.dismiss()
            }

            R.id.okDialogue -> {
                // Ignition on wins when both boxes are checked. With neither checked, the ignition
                // filter is empty and filterIgnition keeps its old value. The broadcast is limited
                // to this app's package.
                var selectedFilter = ""
                if (bindingDialog.statusFilterLayout.ignitionOnCheckBox.isChecked) {
                    filterIgnition = "TRUE"
                    selectedFilter = "1"
                } else if (bindingDialog.statusFilterLayout.ignitionOffCheckBox.isChecked) {
                    filterIgnition = "FALSE"
                    selectedFilter = "0"
                }
                filterAlarm = if (bindingDialog.statusFilterLayout.alarmCheckBox.isChecked) "TRUE" else "FALSE"
                viewModel.setLiveFilter(filterAlarm, selectedFilter)
                viewModel.setExtraStops(0)
                viewModel.setAlarmList(null)
                viewModel.setSelectedAlarms(null)
                filterDialog.dismiss();
                val intent = Intent(Constants.LIVE_FILTER).setPackage(this.packageName)
                LocalBroadcastManager.getInstance(this@SingleVehicleActivity).sendBroadcast(intent)
            }

            R.id.close_dialog -> {
                setupToolbar(true)
                bindingDialog.alarmFilterLayout.root.visibility = View.GONE
            }

            R.id.ivLogo -> {
                setupToolbar(true)
                val intent = Intent(Constants.ALARM_ID).setPackage(this.packageName)
                intent.putExtra(
                    Constants.ALARM_ID,
                    rb.j2.r(
                        bindingDialog.alarmFilterLayout.alarmNameText.text.toString().replace(" ", "_"),
                        this@SingleVehicleActivity,
                        false
                    )
                )
                LocalBroadcastManager.getInstance(this@SingleVehicleActivity).sendBroadcast(intent)
            }
        }
    }

    // dismisses the dialog
    private fun dismissDialog(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    private lateinit var sdfDisplay: SimpleDateFormat
    private lateinit var dialogAddTrip: AlertDialog

    /**
     * Every point the marker has passed, capped at 3000 by the ticker; refreshOverlays draws them
     * as one polyline.
     */
    private var trackPoints = ArrayList<LatLng>()

    /**
     * Per-segment lines added by the ticker and by addRouteSegment; refreshOverlays removes them
     * all.
     */
    private var overlayObjects = ArrayList<Any>()

    private var endDistance: Double = 0.0

    /**
     * Reads the map types from the provider JSON in prefs. A stored type id of 0 picks the first
     * type. Otherwise the matching type's index is selected; with no match, position 0 is
     * highlighted and the stored id is left as is. Nothing changes when the JSON is missing or has
     * no types.
     */
    private fun loadMapTypes() {

        val mapTypeData =
            Gson().fromJson(getPrefs().mapProvider, MapTypeBean::class.java)
        val items = ArrayList<MapTypeBean.TypesEntity>()
        var selectedPosition = 0

        // No map types available
        if (mapTypeData == null || mapTypeData.types.size <= 0) return

        // Default map type selection
        if (getPrefs().mapTypeId == 0) {
            getPrefs().setMapType(mapTypeData.types[0].typeId)
            items.addAll(mapTypeData.types)
        } else {

            mapTypeData.types.forEachIndexed { index, type ->
                if (type.typeId == getPrefs().mapTypeId) {
                    getPrefs().setMapType(type.typeId)
                    selectedPosition = index
                }
                items.add(type)
            }
        }
        applyMapType()
        mapSelectionAdapter.setSelectedPosition(selectedPosition)
        mapSelectionAdapter.setItems(items)
    }

    /**
     * Swaps the marker icon for the given status and type. The marker is cast to the marker class
     * of the active map provider, so it must have been created under that provider.
     */
    private fun applyVehicleInfo(vehicleStatus: String, vehicleType: String) {

        when (VTSApplication.getInstance().getMapProvider()) {

            MapProvider.MAP_PROVIDER_GOOGLE -> {
                marker?.let {
                    (it as Marker).setIcon(
                        BitmapDescriptorFactory.fromResource(
                            imageHelper.getVehicleIcon(
                                vehicleType,
                                vehicleStatus
                            ))
                    )
                }
            }

            MapProvider.MAP_PROVIDER_OSM -> {
                marker?.let {
                    (it as OsmMarker).setIcon(
                        BitmapDrawable(
                            resources,
                            BitmapFactory.decodeResource(
                                resources,
                                imageHelper.getVehicleIcon(
                                    vehicleType,
                                    vehicleStatus
                                ))
                        )
                    )
                }
            }

            else -> Unit
        }
    }

    /**
     * The first call only records the position; each later call draws a line from the previous
     * position. item must not be null.
     */
    fun addRouteSegment(item: TooltipItem?) {
        lastPosition?.let {
            overlayObjects.add(createPolyline(it, item!!.position))
        }
        lastPosition = item!!.position
    }

    /**
     * Collapses all per-segment overlays into a single line over trackPoints. It updates the
     * existing line, or creates one the first time.
     */
    fun refreshOverlays() {
        overlayObjects.forEach(::removeOverlay)
        overlayObjects.clear()

        overlayObject?.let {
            updatePolyline(getTrackPoints(), it)
        } ?: run {
            overlayObject = createMarker(getTrackPoints())
        }
    }

    /**
     * Disposes only the handle of the latest ticker.
     */
    fun stopUpdates() {
        if (disposable != null)
            disposable!!.dispose()
    }

    /**
     * Builds the add-trip dialog. A prefs time format of "12" gives a 12-hour clock, such as
     * "dd-MM-yyyy hh:mm a"; any other value gives 24 hours. Formatting uses the prefs time zone,
     * and Java maps an unknown zone id to GMT.
     */
    fun showAddTripDialog() {

        val inputFormat: String
        val timeFormat = getPrefs().timeFormat
        if (timeFormat == "12") {
            inputFormat = "hh:mm a"
            is24Hour = false
        } else {
            inputFormat = "HH:mm"
            is24Hour = true
        }
        sdfDisplay = SimpleDateFormat(
            "$datePattern $inputFormat",
            Locale.ENGLISH
        )
        sdfDisplay.timeZone = TimeZone.getTimeZone(prefs.timeZone)

        val builder = AlertDialog.Builder(this, R.style.MyDialogStyle)
        val inflater = LayoutInflater.from(this)
        @SuppressLint("InflateParams") val view =
            inflater.inflate(R.layout.dailog_add_trip, null)
        builder.setView(view)
        builder.setCancelable(false)

        val tvDateTime = view.findViewById<TextView>(R.id.tv_date_time)
        edDes = view.findViewById(R.id.ed_description)

        val img = ContextCompat.getDrawable(this, R.drawable.ic_calendar)!!
        img.colorFilter = PorterDuffColorFilter(Color.BLACK, PorterDuff.Mode.MULTIPLY)
        tvDateTime.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null)

        edDes.setText(information)
        tvDateTime.text = sdfDisplay.format(calendar.timeInMillis)

        // Kept in a field so the date-time picker can report the choice. The choice updates both
        // calendar and the label.
        dateChangeListener = object : DateChangeListener {
            override fun onDateChanged(date: Date) {
                calendar.time = date
                tvDateTime.text = sdfDisplay.format(date)
            }
        }

        tvDateTime.setOnClickListener {
            showDateTimePicker(it)
        }

        // The listeners stay null here; onAddTripDialogShow installs the real ones so that Save
        // can keep the dialog open.
        builder.setNegativeButton(getString(R.string.cancel), null)
        builder.setPositiveButton(getString(R.string.save), null)
        dialogAddTrip = builder.create()
        dialogAddTrip.setOnShowListener { onAddTripDialogShow(it) }
        dialogAddTrip.show()
    }

    override fun getMapContainerId()= R.id.map_container

    override fun getMapDialogContainerId() = R.id.mapDialogContainer

    fun getOverlayObjects() = overlayObjects

    fun getTrackPoints() = trackPoints

    fun getCurrentIndex() = activeTab

    fun isDriverPanelShown() = driverPanelShown

    /**
     * Main click handler; ids without a case fall through to onClickSheet.
     */
    override fun onClick(v: View) {

        when (v.id) {

            // Needs network and a fetched item. The immobilize screen gets the item's flags as
            // they were received.
            R.id.linear_ttSetting -> {
                if (isNetworkAvailable()) {
                    selectedItem?.let {
                        startActivity(
                            Intent(this, ImmobilizeActivity::class.java)
                                .putExtra("vehicleNumber", it.VEHICLE_NUMBER)
                                .putExtra("imeiNo", it.IMEINO)
                                .putExtra("isImmobilize", it.ISIMMOBILIZE)
                                .putExtra("isSecurity", it.ISSECURITY)
                                .putExtra("vehicleId", vehicleId)
                        )
                    }
                } else {
                    showNoInternet()
                }
            }

            R.id.panelDriver->{

                // Under one specific package name, the driver details are shown in place and the
                // panel is rebound. Otherwise a driver screen opens, unless both numbers are
                // "NONUMBER".
                if(packageName.equals("com.taltator.rychletracking.vts",true)){

                    getBinding().layoutTooltip.layoutDriverDetail.visibility = View.VISIBLE
                    getBinding().layoutTooltip.layoutTooltipDetail.visibility = View.GONE
                    if(selectedItem != null) bindTooltip(selectedItem!!)
                } else {
                    when {
                        driverNo.equals("NONUMBER", true) && driverNo2.equals("NONUMBER", true) -> {
                            showMessage(getString(R.string.driver_number_not_available))
                        }
                        else -> {
                            if(selectedItem != null) {
                                startActivity(
                                    Intent(this, DriverActivity::class.java)
                                        .putExtra("DRIVER_INFO", selectedItem!!)
                                )
                            }
                        }
                    }
                }
            }

            R.id.panelDriverDetail -> {

                // Both numbers missing: a message. Both present: a single-choice list to pick one.
                // Otherwise exactly one is present and that one is dialled, so the empty fallback
                // is never reached.
                when {
                    driverNo.equals("NONUMBER",true) && driverNo2.equals("NONUMBER",true) ->{

                        showMessage(getString(R.string.driver_number_not_available))
                    }

                    !driverNo.equals("NONUMBER",true) && !driverNo2.equals("NONUMBER",true)->{

                        val mobileNumbers = arrayOf(driverNo,driverNo2)

                        AlertDialog.Builder(this, R.style.SingleChoiceDialog)
                            .setSingleChoiceItems(mobileNumbers, 0, null)
                            .setPositiveButton(R.string.call) {
                                    dialog, which ->
                                onMobileNumberSelected(mobileNumbers,dialog,which)
                            }
                            .setNegativeButton(R.string.cancel){
                                    dialog, which -> dismissDialog(dialog,which)
                            }.show()
                    }

                    else->{
                        dialPhone(
                            when {
                                !driverNo.equals("NONUMBER", true) -> driverNo
                                !driverNo2.equals("NONUMBER", true) -> driverNo2
                                else -> ""
                            }
                        )
                    }
                }
            }

            // Tapping the location row expands a collapsed sheet. Any other state, including
            // dragging, settling or hidden, goes to collapsed.
            R.id.panelLocation->{

                if(bottomSheetTooltip.state == BottomSheetBehavior.STATE_COLLAPSED)
                    bottomSheetTooltip.state = BottomSheetBehavior.STATE_EXPANDED
                else
                    bottomSheetTooltip.state = BottomSheetBehavior.STATE_COLLAPSED
            }

            R.id.panelStoppage->{

                // Without network, or without "1217" in the features, the tap does nothing.
                if (isNetworkAvailable() && AppSettings.getFeatures().contains("1217")) {
                    val intent = Intent(this, RoutInfoReportsActivity::class.java).putExtra("ScreenName","stoppageSummary")
                        .putExtra("vehicleId",vehicleId)
                    startActivity(intent)
                }
            }

            R.id.tv_driver_no_1 ->{
                startActivity(Intent(Intent.ACTION_DIAL).apply {
                    data = Uri.parse("tel:${driverNo}")
                })
            }

            R.id.tv_driver_no_2 ->{
                startActivity(Intent(Intent.ACTION_DIAL).apply {
                    data = Uri.parse("tel:${driverNo2}")
                })
            }

            R.id.iv_close_driver->{
                getBinding().layoutTooltip.layoutDriverDetail.visibility = View.GONE
                getBinding().layoutTooltip.layoutTooltipDetail.visibility = View.VISIBLE
                // A fetch must have set selectedItem before this button is used.
                bindTooltip(selectedItem!!)
                updateBottomSheet(true)
            }

            R.id.panel_alert->{

                selectedItem?.let{

                    // An ALERT of exactly "0" means no alerts; any other value opens the report.
                    if (it.ALERT == "0") {
                        Toast.makeText(
                            this,
                            getString(R.string.no_alert_is_available),
                            Toast.LENGTH_LONG
                        ).show()
                    } else {
                        Intent(this, AlertReport::class.java).also {
                            intent->
                            intent.putExtra("vehicleId", vehicleId!!)
                            startActivity(intent)
                        }
                    }
                }
            }

            R.id.panel_play_back->{

                // vehicleId is passed as an Int here.
                if(selectedItem != null) {
                    startActivity(
                        Intent(this, PlaybackActivity::class.java).putExtra("vehicletype", selectedItem!!.VEHICLETYPE)
                            .putExtra("speedUnit", selectedItem!!.SPEEDUNIT)
                            .putExtra("vehicleId", vehicleId!!.toInt()))
                }
            }

            R.id.btn_google_map->{

                // The try catches, among other failures, the case where no app can open the link.
                try{
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(googleMapUrl)))
                } catch(e: Exception){
                    e.printStackTrace()
                }
            }

            R.id.btn_google_map_route->{

                try{
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(directionsUrl)))
                } catch(e: Exception){
                    e.printStackTrace()
                }
            }

            R.id.btnMapType->setupMapTypeSheet()

            // Only a selected type is stored and applied; the sheet closes either way.
            R.id.btnApplyMapType->{

                val selectedTypes: MapTypeBean.TypesEntity? = mapSelectionAdapter.getSelectedType()
                if (selectedTypes != null) {
                    getPrefs().setMapType(selectedTypes.typeId)
                    applyMapType()
                }
                getBinding().mapTypeSheet.root.visibility = View.GONE
            }

            R.id.btnCancelMapType->getBinding().mapTypeSheet.root.visibility = View.GONE
            R.id.panel_share->{

                AppSettings.setShareMode(false)
                startActivity(
                    Intent(this, ShareLocationActivity::class.java).putExtra(
                        "location",
                        selectedItem?.LOCATION
                    )
                        .putExtra("vehicleId", vehicleId).putExtra("vehicleNumber",title)
                )
            }

            // Sends the same two requests as the over-speed dialog, taken from the filter dialog's
            // switches.
            R.id.btnApplySetting->{
                if(isNetworkAvailable()) {
                    val switches = bindingDialog.layoutSettings
                    updateGeofenceTooltip(switches.switchGeofence.isChecked)
                    updateTooltipSettings(switches.switchTooltipPrimary.isChecked, switches.switchTooltipSecondary.isChecked)
                } else{
                    showNoInternet()
                }
                filterDialog.dismiss()
            }
            R.id.btnCancelSetting->filterDialog.dismiss()
            R.id.iv_add_trip -> fetchTracknovateTrip()
            else -> onClickSheet(v)
        }
    }

    /**
     * compositeDisposable is created before anything can start a settings request, and instance
     * points at the newest screen. setupViews must come before initListeners, which uses the
     * bindingDialog built there.
     */
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        compositeDisposable = CompositeDisposable()

        instance = this
        setupViews()
        initData()
        initListeners()
    }

    /** The timer that polls the vehicle's tooltip. */
    override fun initData() {
        mTimerViewModel = ViewModelProvider(this)[TimerViewModel::class.java]
    }

    /** The panel's buttons, the map-type buttons, the sheets' Close and the filter dialog's settings go to onClick. */
    override fun initListeners() {
        // Every id must exist in the content view; otherwise findViewById returns null and
        // setOnClickListener throws.
        for (id in intArrayOf(R.id.linear_ttSetting, R.id.panelDriver, R.id.panelDriverDetail, R.id.panelLocation,
            R.id.panelStoppage, R.id.tv_driver_no_1, R.id.tv_driver_no_2, R.id.iv_close_driver, R.id.panel_alert,
            R.id.panel_play_back, R.id.panel_share, R.id.btn_google_map, R.id.btn_google_map_route, R.id.iv_add_trip,
            R.id.btnMapType, R.id.ivMap, R.id.btnApplyMapType, R.id.btnCancelMapType, R.id.tvCloseBS, R.id.tvCloseBSLive)) {
            findViewById<View>(id).setOnClickListener(this)
        }
        bindingDialog.layoutSettings.btnApplySetting.setOnClickListener(this)
        bindingDialog.layoutSettings.btnCancelSetting.setOnClickListener(this)
    }

    /** The sheet's History and Playback play this screen's vehicle back, as the panel's playback button does. */
    override fun openDialogIntent(context: Context, type: String, extra: String) {
        if (type == Constants.PLAYBACK_BY_NAME) onClick(findViewById(R.id.panel_play_back)) else super.openDialogIntent(context, type, extra)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_single_vehicle_screen, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Stops the ticker and clears tracking state before the base class tears down.
     */
    override fun onDestroy() {
        isActive = false
        clearTrackingData()
        // A settings request still on its way no longer reaches this screen.
        compositeDisposable?.dispose()
        super.onDestroy()
    }

    /**
     * Each item opens its own dialog, and the base class still sees every selection.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_setting)
            showFilterDialog()
        if (item.itemId == R.id.menu_over_speed)
            showSettingDialog()
        return super.onOptionsItemSelected(item)
    }

    /**
     * The map type is reapplied on every resume, so a type stored in prefs in the meantime is
     * shown.
     */
    override fun onResume() {
        super.onResume()
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        applyMapType()
    }

    /**
     * Starts polling and geofences, then installs the map listeners, and resets the follow flag to
     * false on each call. Once the map has loaded, the sheet collapses. If a vehicle was already
     * fetched and a position exists, the info is refreshed and the map is marked ready.
     */
    override fun onInitContent() {
        isActive = true
        observeTimer()
        loadSavedGeofences()
        addOnLoadedListener {
            updateBottomSheet(false)
            if ("com.taltator.gpstrackindia".contains("sigvts") && binding.tooltipLayout
                    .defaultView.visibility == View.VISIBLE
            ) {
                binding.tooltipLayout.alternateView.visibility = View.VISIBLE
                binding.tooltipLayout.defaultView.visibility = View.GONE
            }

            if (selectedItem != null && getCurrentLatLng() != null) {
                refreshInfo()
                setMapReady(true)
            }
        }
        driverPanelShown = false
        showProgress(false)
        binding.startFollowButton.setOnClickListener { onShowMyLocationClick(it) }
        binding.toggleFollowButton.setOnClickListener { onFollowToggleClick(it) }
        // A map tap records the tapped point. During playback it also reverse-geocodes the
        // marker's position on the IO dispatcher.
        setOnMapClickListener { latLng ->
            setPrevPosition(latLng)
            if (getPlaybackActive()) {
                val marker = getMarker()
                if (marker != null) {
                    val loc = getCurrentPosition()
                    if (loc != null) {
                        CoroutineScope(Dispatchers.IO).launch {
                            reverseGeocode(marker, loc)
                        }
                    }
                }
            }
        }
        // A long press marks the map not ready and collapses the sheet.
        setOnMapLongClickListener { latLng ->
            setMapReady(false)
            updateBottomSheet(false)
            if (VTSApplication.getInstance().getMapProvider() === MapProvider.MAP_PROVIDER_OSM) {
                // The cast is only valid under the OSM provider, where the marker is an osmdroid
                // Marker; there is none until the vehicle's first position is shown.
                if ((getMarker() as? OsmMarker)?.isInfoWindowOpen == true) {
                    (getMarker() as OsmMarker).closeInfoWindow()
                }
            }
        }
        loadMapTypes()
    }

    /**
     * Prepares all tooltip views for one item and finishes by calling bindTooltip, which depends
     * on the driver fields and button state set here. Any exception ends the method early and is
     * only logged.
     */
    fun showTooltip(tooltipItem: TooltipItem) {
        try {
            // Temperatures show only with "1611" in the features and non-null data. An empty list
            // keeps the layout's earlier visibility and rows.
            if (AppSettings.getFeatures().contains("1611") && tooltipItem.getTEMPERATURE_DATA() != null) {
                val list = ArrayList<TemperatureItems>()
                if (tooltipItem.getTEMPERATURE_DATA().size > 0) {
                    binding.tooltipLayout.temperatureLayout.visibility = View.VISIBLE
                    for (k in 0 until tooltipItem.getTEMPERATURE_DATA().size) {
                        val temperature: String = tooltipItem.getTEMPERATURE_DATA().get(k).TEMPERATURE
                        val prob: String = tooltipItem.getTEMPERATURE_DATA().get(k).TEMPERATURE_PORT
                        val unit: String = tooltipItem.getTEMPERATURE_DATA()[k].UNIT
                        val battery: String = tooltipItem.getTEMPERATURE_DATA().get(k).battery
                        val batteryPort: String =
                            tooltipItem.getTEMPERATURE_DATA().get(k).batteryPort
                        // bleVoltage belongs to the item, so every probe row carries the same
                        // value.
                        val bleVoltage: String = tooltipItem.bleVoltage
                        list.add(
                            TemperatureItems(
                                temperature, prob, unit, battery, batteryPort, bleVoltage
                            )
                        )
                    }
                    temperatureAdapter.setItems(list)
                }
            } else {
                binding.tooltipLayout.temperatureLayout.visibility = View.GONE
            }
            binding.tooltipLayout.speedLayout.visibility = if (tooltipItem.isSpeed()) View.VISIBLE else View.GONE
            binding.tooltipLayout.portLayout.visibility = tooltipItem.getAllPortCheck()
            if (packageName != "com.taltator.routeinfotechtrackingsolution.vts") {
                binding.tooltipLayout.fuelLayout.visibility =
                    if (tooltipItem.FUELPORT != null) View.VISIBLE else View.GONE
            }
            binding.tooltipLayout.travelDurationLayout.visibility = if (tooltipItem.TRAVELDURATION != null) View.VISIBLE else View.GONE
            if (packageName != "com.taltator.routeinfotechtrackingsolution.vts") {
                binding.tooltipLayout.lastRunningDistanceLayout.visibility =
                    if (tooltipItem.LASTRUNNINGDISTANCE != null) View.VISIBLE else View.GONE
                binding.tooltipLayout.lastRunningDurationLayout.visibility =
                    if (tooltipItem.LASTRUNNINGDURATION != null) View.VISIBLE else View.GONE
                binding.tooltipLayout.lastParkDurationLayout.visibility =
                    if (tooltipItem.LASTPARKDURATION != null) View.VISIBLE else View.GONE
            }
            if (tooltipItem.getDRIVER_INFO() != null) {
                if (tooltipItem.getDRIVER_INFO().size > 0) {
                    try {
                        // When several drivers are listed, the loop leaves the last one's name,
                        // numbers and image in the fields.
                        for (j in 0 until tooltipItem.getDRIVER_INFO().size) {
                            address = tooltipItem.getDRIVER_INFO().get(j).getDRIVER_NAME()
                            driverNo = tooltipItem.getDRIVER_INFO().get(j).getDRIVER_NO()
                            driverNo2 = tooltipItem.getDRIVER_INFO().get(j).getDRIVER_NO2()
                            driverImage = tooltipItem.getDRIVER_INFO().get(j).getDRIVERIMG()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    address = "NODATA"
                }
            } else {
                address = "NODATA"
            }
            updateReceivedTime(tooltipItem.getDATA_RECEIVED_TIME())
            binding.tooltipLayout.alertLayout.visibility = if (tooltipItem.ALERT != null) View.VISIBLE else View.GONE
            binding.tooltipLayout.alertView.visibility = if (tooltipItem.ALERT != null) View.VISIBLE else View.GONE
            binding.tooltipLayout.travelDistanceLayout.visibility =
                if (tooltipItem.TRAVELDISTANCE != null) View.VISIBLE else View.GONE
            if (packageName != "com.taltator.routeinfotechtrackingsolution.vts") {
                binding.tooltipLayout.odometerLayout.visibility =
                    if (tooltipItem.ODOMETER != null) View.VISIBLE else View.GONE
            }
            binding.tooltipLayout.stopDurationLayout.visibility =
                if (tooltipItem.STOPDURATION != null) View.VISIBLE else View.GONE
            // Must run before bindTooltip, which reads the button state this sets.
            updateControlState(tooltipItem)
            directionsUrl = "http://maps.google.com/maps?daddr=" + tooltipItem.getLAT() + "," + tooltipItem.getLON()
            googleMapUrl = "http://maps.google.com/maps?q=loc:" + tooltipItem.getLAT() + "," + tooltipItem.getLON()
            val iBattery = tooltipItem.getINTERNALBATTERYPERCENTAGE()
            val iVolt = tooltipItem.getINTERNALBATTERYVOLTAGE()

            binding.tooltipLayout.batteryPercentText.text = "$iBattery%"
            binding.tooltipLayout.batteryVoltageText.text = VoltageFormatter.format(iVolt)
            binding.tooltipLayout.externalPowerText.text = tooltipItem.getSensorData().getExternalPower()

            binding.tooltipLayout.compactBatteryPercentText.text = "$iBattery%"
            binding.tooltipLayout.compactBatteryVoltageText.text = VoltageFormatter.format(iVolt)
            // Only the value part of the external power reading is shown here
            binding.tooltipLayout.compactExternalPowerText.text = if (tooltipItem.getSensorData().getExternalPower().length > 0) VoltageFormatter.format(
                tooltipItem.getSensorData().getExternalPower().split(" ")[0]
            ) else tooltipItem.getSensorData().getExternalPower()
            if (!packageName.equals("com.taltator.routeinfotechtrackingsolution.vts",
					ignoreCase = true
                )
            ) {
                binding.tooltipLayout.batteryVoltageText.setVisibility(if (iVolt.equals("NA", ignoreCase = true)) View.GONE else View.VISIBLE)
                binding.tooltipLayout.batteryPercentText.setVisibility(if (iBattery.equals("NA", ignoreCase = true)) View.GONE else View.VISIBLE)

                binding.tooltipLayout.compactBatteryVoltageText.setVisibility(if (iVolt.equals("NA", ignoreCase = true)) View.GONE else View.VISIBLE)
                binding.tooltipLayout.compactBatteryPercentText.setVisibility(if (iBattery.equals("NA", ignoreCase = true)) View.GONE else View.VISIBLE)

                binding.tooltipLayout.compactExternalPowerText.setVisibility(
                    if (tooltipItem.getSensorData().getExternalPower()
                            .equals("NA", ignoreCase = true)
                    ) View.GONE else View.VISIBLE
                )
            }
            // These lines run after the "NA" checks and set the same views again, so their final
            // visibility follows the prefs flags. Compact external power follows the voltage flag.
            binding.tooltipLayout.batteryPercentText.setVisibility(if (prefs.isBatteryPercentage) View.VISIBLE else View.GONE)
            binding.tooltipLayout.batteryVoltageText.setVisibility(if (prefs.isBatteryVoltage) View.VISIBLE else View.GONE)
            // External power shows only when it is non-empty and not exactly "NA".
            binding.tooltipLayout.externalPowerText.setVisibility(
                if (tooltipItem.getSensorData()
                        .getExternalPower().length > 0 && tooltipItem.getSensorData()
                        .getExternalPower() != "NA"
                ) View.VISIBLE else View.GONE
            )

            binding.tooltipLayout.compactBatteryPercentText.setVisibility(if (prefs.isBatteryPercentage) View.VISIBLE else View.GONE)
            binding.tooltipLayout.compactBatteryVoltageText.setVisibility(if (prefs.isBatteryVoltage) View.VISIBLE else View.GONE)
            binding.tooltipLayout.compactExternalPowerText.setVisibility(if (prefs.isBatteryVoltage) View.VISIBLE else View.GONE)

            // Hides the extra-info panel when all three values are gone.
            updateLayoutVisibility(
                binding.tooltipLayout.batteryPercentText.getVisibility() == View.GONE && binding.tooltipLayout.batteryVoltageText.getVisibility() == View.GONE && binding.tooltipLayout.externalPowerText.getVisibility() == View.GONE
            )

            bindTooltip(tooltipItem)
            // Expands the sheet once, on the first item shown.
            if (firstLoad) {
                updateBottomSheet(true)
                firstLoad = false
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setActiveTab(tab: Int) {
        activeTab = tab
    }

    /**
     * Sets the flag that fetchTooltipData reads as isTracking.
     */
    fun setTracking(tracking: Boolean) {
        driverPanelShown = tracking
    }

    companion object {
        /**
         * Assigned in onCreate to the newest instance; reading it before any onCreate has run
         * throws.
         */
        @SuppressLint("StaticFieldLeak")
        lateinit var instance: SingleVehicleActivity
    }
}
