package com.taltator.flitrack.vts.main

import adapter.MapSelectionAdapter
import adapter.TemperatureAdapter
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
import common.TooltipRowView
import app.ui.styles.ServerConfig
import databinding.BindingDialog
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
import map.MarkerHelper
import app.prefs.AppPreferences
import app.prefs.AppSettings
import app.prefs.KeyboardUtils
import app.prefs.VehicleImageHelper

/**
 * Screen for one tracked vehicle. Most tooltip binding runs inside try blocks that print and
 * swallow exceptions, so a failing field leaves the rest of the panel as it was.
 */
class SingleVehicleActivity : BaseActivity<SingleVehicleBinding>(SingleVehicleBinding::inflate), View.OnClickListener {
    private lateinit var markerHelper: MarkerHelper
    private var calendar: Calendar? = null
    private var datePattern: String = "dd-MM-yyyy"
    private var vehicleId: String? = null
    private var tooltipItems: ArrayList<TooltipItem>? = null
    private var firstLoad = true
    private var imageHelper: VehicleImageHelper? = null

    private lateinit var bottomSheetTooltip: BottomSheetBehavior<ViewGroup>
    private var autoExpandSheet = true

    private var routePoints: ArrayList<LatLng>? = null
    private var lastLatLngByVehicle: Hashtable<Int, LatLng>? = null
    private var previousAngles: Hashtable<Int, Float>? = null
    private var compositeDisposable: CompositeDisposable? = null

    private var dialog: AlertDialog? = null
    private var lastLocationTime: Long = 0

    private lateinit var marker: Any
    private var isRefreshEnabled = true
    private var followVehicle = true
    private var distanceUnit: String = "Km/h"
    private var filterAlarm: String = "FALSE"
    private var filterIgnition: String = "FALSE"
    private var driverNo: String = "NONUMBER"
    private var driverNo2: String = "NONUMBER"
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
    private var activeTab = 0

    private var filterDialog: AlertDialog? = null
    private var canRequestTooltip = true
    private var information: String = ""
    private var isFirstLoad = false
    private var dateTime: String = ""
    private lateinit var bindingDialog: BindingDialog

    private var isActive = false

    private var googleMapUrl: String = ""
    private var directionsUrl: String = ""
    private var liveItem: LiveTrackingItem? = null
    private var latitude: Double = 0.0
    private var longitude: Double = 0.0

    private var driverImage: String = "0"
    private var is24Hour = true
    private var mapZoom: Double = 0.0
    private var nextIndex = 0
    private var selectedPosition = 0

    private var latLngHistory: ArrayList<LatLng> = ArrayList()
    private var index = 0
    private var endLatLng: LatLng? = null
    private var destination: LatLng? = null
    private var startLatLng: LatLng? = null

    private var isLoading: Boolean = false

    private var edDes: EditText? = null
    private var address: String? = null
    private var vehicleStatus: String? = null
    private var vehicleName: String? = null
    private var routeLine: Any? = null
    private lateinit var adapterHelper: SettingDialog
    private lateinit var disposable: Disposable

    private var mapSelectionAdapter: MapSelectionAdapter? = null
    private lateinit var temperatureAdapter: TemperatureAdapter

    private lateinit var fadeInAnimation: Animation
    private lateinit var fadeOutAnimation: Animation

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

    private lateinit var currentPosition: LatLng
    private var hasPendingUpdate: Boolean = false

    private var driverPanelShown: Boolean = false

    private fun updateFeatureVisibility() {
        try {
            // The extra feature panel stays only when the subscriber id contains "1212". If the
            // lookup throws, the panel keeps its current visibility.
            if (!AppSettings.instance.getSubscriteUserId().contains("1212")) {
                binding.panelTooltip.panelExtraFeature
                .visibility = View.GONE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Disables the button first, so it is enabled only when the flags ask for it. The inactive
     * check runs last so it overrides both flags. If anything throws after the first step, the
     * button stays disabled.
     */
    private fun updateControlState(item: TooltipItem) {
        try {
            binding.panelTooltip.btnImmobilize
                .isEnabled = false

            val isImmobilizeEnabled = item.getISIMMOBILIZE().equals("TRUE", ignoreCase = true)
            val isSecurityEnabled = item.getISSECURITY().equals("TRUE", ignoreCase = true)

            if (isImmobilizeEnabled || isSecurityEnabled) {
                binding.panelTooltip.btnImmobilize
                    .isEnabled = true
            }

            // Inactive vehicles get no control when the account restricts them
            if (session.restrictInactiveVehicles && item.getVEHICLESTATUS().equals("INACTIVE", ignoreCase = true)
            ) {
                binding.panelTooltip.btnImmobilize
                    .isEnabled = false
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Session flags and row visibility change only after the server answers "SUCCESS". A failed or
     * rejected call leaves both as they were.
     */
    private fun updateTooltipSettings(batteryPercentage: Boolean, batteryVoltage: Boolean) {
        showProgress(true) // Show loading

        apiService.setTooltip(
            "setTooltip",
            session.userId,
            batteryPercentage,
            batteryVoltage
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<DashboardResponse> {
                override fun onSubscribe(d: Disposable) {
                }

                // Hides the progress here too, otherwise the loader would stay up after a network
                // failure.
                override fun onError(e: Throwable) {
                    showProgress(false)
                    showMessage(getString(R.string.oops_something_wrong_server))
                }

                override fun onComplete() {
                }

                override fun onNext(apiResult: DashboardResponse) {
                    showProgress(false)

                    // This is an exact, case-sensitive match, so "success" counts as a failure.
                    if (apiResult.result == "SUCCESS") {
                        session.batteryVoltage = batteryVoltage
                        session.batteryPercentage = batteryPercentage

                        binding.panelTooltip.tvBatteryPercentage.visibility = if (batteryPercentage) View.VISIBLE else View.GONE
                        binding.panelTooltip.tvBatteryVoltage.visibility = if (batteryVoltage) View.VISIBLE else View.GONE

                        binding.panelTooltip.lblBatteryPercentage.visibility = if (batteryPercentage) View.VISIBLE else View.GONE
                        binding.panelTooltip.lblBatteryVoltage.visibility = if (batteryVoltage) View.VISIBLE else View.GONE

                        binding.panelTooltip.dividerBatteryVoltage
                            .visibility = if (batteryVoltage) View.VISIBLE else View.GONE
                        // The flag is true only when the battery percentage, battery voltage and
                        // over-speed rows are all gone.
                        setOverSpeedFlag(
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
     * Sends the current marker-label setting unchanged alongside the new geofence value.
     */
    private fun updateGeofenceTooltip(geofence: Boolean) {
        showProgress(true) // Show loading

        // subscribeOn applies wherever it sits in the chain. The request still runs on io and the
        // callbacks on the main thread, the same as in updateTooltipSettings.
        apiService.setGeofenceTooltip(
            "setGeofenceTooltip",
            session.userId,
            geofence,
            session.isShowMarkerLabel
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : Observer<DashboardResponse> {
                override fun onSubscribe(d: Disposable) {
                }

                // On error only the progress is hidden. No message is shown and session.geofence
                // keeps its old value.
                override fun onError(e: Throwable) {
                    showProgress(false)
                }

                override fun onComplete() {
                }

                override fun onNext(apiResult: DashboardResponse) {
                    showProgress(false)

                    if (apiResult.result == "SUCCESS") {
                        session.geofence = geofence
                        // Drawing follows the dialog checkbox state, not the value just sent.
                        showGeofence(
                            bindingDialog.content.cbShowGeofence
                                .isChecked
                        )
                    } else {
                        showError()
                    }
                }
            })
    }

    /**
     * Reads btnImmobilize.isEnabled, so updateControlState must run before this for the immobilize
     * controls and weights to match.
     */
    private fun bindTooltip(item: TooltipItem) {
        try {
            if (ServerConfig.GET_GOOGLE_ADDRESS) {
                updateReverseGeocodeLocation(item)
            } else {
                // A location of "--" (any case) hides the whole location panel.
                binding.panelTooltip.tvLocation.text = item.getLOCATION()
                binding.panelTooltip.panelLocation.visibility =
                    if (item.getLOCATION().equals("--", ignoreCase = true)) View.GONE else View.VISIBLE
            }

            binding.panelTooltip.tvPoi
                .visibility = View.GONE
            val nearestPOI = item.getNearestPOI()
            // The POI is hidden when it is null, blank, "na" in any case, or exactly "--".
            if (!nearestPOI.isNullOrBlank() && !item.getNearestPOI().equals("na", ignoreCase = true) && item.getNearestPOI() != "--") {
                binding.panelTooltip.tvPoi.visibility = View.VISIBLE
                binding.panelTooltip.tvPoi.text =
                    getString(R.string.poi) + ": " + item.getNearestPOI()
            }

            // Heights are zero before layout, so peek height is set on the next layout pass. The
            // listener then removes itself, so each bind adjusts it once.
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

            // Parking ids are matched against the vehicle id in string form.
            if (session.parkingObjectIds.contains(item.getVEHICLE_ID().toString())) {
                binding.panelTooltip.ivParking.visibility = View.VISIBLE
            } else {
                binding.panelTooltip.ivParking
                    .visibility = View.GONE
            }

            // These three types use the personal panel, which hides the vehicle and engine panels.
            if (item.getVEHICLETYPE().equals("Personal Tracker", ignoreCase = true) || item.getVEHICLETYPE().equals("Male", ignoreCase = true) || item.getVEHICLETYPE().equals("Female", ignoreCase = true)) {
                binding.panelTooltip.panelPersonal
                    .visibility = View.VISIBLE
                binding.panelTooltip.panelVehicle
                    .visibility = View.GONE

                binding.panelTooltip.panelEngine
                    .visibility = View.GONE

                binding.panelTooltip.tvBattery.text = item.getBATTERYPERCENT() + "%"
                // A battery value of "NA" hides the field, so "NA%" is never visible.
                binding.panelTooltip.tvBattery
                    .visibility = if (item.getBATTERYPERCENT().equals("NA", ignoreCase = true)) View.GONE else View.VISIBLE
                binding.panelTooltip.tvDeviceModel.text = item.getDEVICEMODEL()
            } else {
                binding.panelTooltip.panelPersonal
                    .visibility = View.GONE
                binding.panelTooltip.panelVehicle
                    .visibility = View.VISIBLE
            }

            if (binding.panelTooltip.btnImmobilize
                    .isEnabled
            ) {
                binding.panelTooltip.btnImmobilize
                    .visibility = View.VISIBLE
                binding.panelTooltip.dividerImmobilize
                    .visibility = View.VISIBLE
                binding.panelTooltip.tvImmobilize.visibility = View.VISIBLE
                // Showing the immobilize button adds one weight slot. That package has one more
                // slot than the rest: 5 versus 4 here, and 4 versus 3 below.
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

            // A separate try means a date that fails to parse only shows a toast. The remaining
            // fields still get bound.
            try {
                val dateTime = item.getDATA_RECEIVED_TIME()
                val oldPattern = "dd-MM-yyyy hh:mm:ss"
                binding.panelTooltip.tvDate
                    .text = KeyboardUtils.getFormattedDate(
                    session.dateFormat,
                    dateTime
                )
                binding.panelTooltip.tvTime
                    .text = KeyboardUtils.convertDateFormat(
                    oldPattern,
                    dateTime,
                    session.timeFormat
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
            if (packageName.contains("balin") ||
                packageName.contains("routeinfotechtrackingsolution")
            ) {
                binding.panelTooltip.tvFuel
                    .visibility = View.GONE
                binding.panelTooltip.panelFuel
                    .visibility = View.GONE
            }

            // "--" means no expiry date. Otherwise the date is shown in both the vehicle and the
            // personal panels.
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

            // Stop-since appears only for status "stop". A null value becomes an empty string.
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

            // Driver details are filled only for this package and only while the driver panel is
            // visible.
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

                    // driverNo starts as "NONUMBER". Both that value and an empty string hide the
                    // number row.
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

                    // "0" means no driver image, so the bundled drawable is used.
                    if (driverImage == "0") {
                        binding.panelTooltip.ivDriver.setImageResource(R.drawable.driver_image)
                    } else {
                        var url = AppPreferences.factory.getInstance(this).baseUrl
                        // Adds a trailing slash so the path joins cleanly. A base ending in "app"
                        // becomes "app/" before "jsp/showimage.jsp" is appended.
                        if (url[url.length - 1].toString() != "/") url += "/"

                        // With DiskCacheStrategy.NONE nothing is written to disk, so the image is
                        // fetched again on each bind.
                        Glide.with(this)
                            .load(url + "jsp/showimage.jsp?imageId=" + driverImage)
                            .override(200, 200)
                            .apply(RequestOptions.circleCropTransform())
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .into(binding.panelTooltip.ivDriver)
                    }

                    // Peek height is recomputed only while auto-expand is on.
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

        // Kept apart from the block above, so port rows are still built when the tooltip binding
        // throws.
        try {
            // Ports shown in the tooltip, stored as a comma separated list
            val portInfo = AppPreferences.factory.getInstance(this).portInfo

            if (portInfo != "") {
                // Trailing empty entries are dropped, so "A,B," gives [A, B]. An empty entry in
                // the middle, as in "A,,B", is kept and gets its own row.
                val ports = portInfo.split(",".toRegex())
                    .dropLastWhile { it.isEmpty() }.toTypedArray()

                // Clears old rows first so repeated binds do not stack duplicates.
                binding.panelTooltip.panelPorts
                    .removeAllViews()

                for (port in ports) {
                    // FUEL is shown only when the subscriber id contains "1449". Every other port
                    // is always shown.
                    if (port.equals("FUEL", ignoreCase = true) && !AppSettings.instance.getSubscriteUserId().contains("1449")) {
                        continue
                    }
                    val portView = TooltipRowView(this)
                    val portValue = getPortValue(port)
                    portView.setValues(
                        port,
                        portValue,
                        portHelper.getPortImage(port, portValue)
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
     * The flag is inverted: true hides the panel and its divider. False shows the panel but leaves
     * the divider's visibility unchanged.
     */
    private fun updateLayoutVisibility(visible: Boolean) {
        if (visible) {
            binding.panelTooltip.panelExtraInfo
                .visibility = View.GONE
            binding.panelTooltip.dividerExtraInfo.visibility = View.GONE
        } else {
            binding.panelTooltip.panelExtraInfo
                .visibility = View.VISIBLE
        }
    }

    companion object {
        /**
         * Static reference to the activity. Reading it before assignment throws
         * UninitializedPropertyAccessException.
         */
        @SuppressLint("StaticFieldLeak")
        lateinit var instance: SingleVehicleActivity
    }
}
