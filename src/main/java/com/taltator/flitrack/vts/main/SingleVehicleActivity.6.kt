package com.taltator.flitrack.vts.main

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import base.BaseActivity
import binding.FilterDialogBinding
import app.binding.SingleVehicleBinding
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.taltator.flitrack.vts.models.LiveTrackingItem
import com.taltator.flitrack.vts.models.MapTypeBean
import com.taltator.flitrack.vts.models.TooltipItem
import com.taltator.gpstrackindia.R
import java.util.Calendar
import java.util.Hashtable
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import session.SessionManager
import app.prefs.KeyboardUtils
import app.prefs.VehicleImageHelper
import vehicles.MapTypeAdapter
import vehicles.TemperatureAdapter
import viewmodel.MarkerHelper

class SingleVehicleActivity : BaseActivity<SingleVehicleBinding>(), View.OnClickListener {

    private var currentStatus = ""
    private lateinit var htPrevAngle: Hashtable<Int, Float>
    private lateinit var imageHelper: VehicleImageHelper
    private lateinit var htLastLatLng: Hashtable<Int, LatLng>
    private var driverNo2 = "NONUMBER"
    private var selectedIndex = 0
    private var mapTypeIndex = 0
    private lateinit var bindingDialog: FilterDialogBinding
    private var liveItem: LiveTrackingItem? = null
    private var sessionManager: SessionManager? = null

    private lateinit var markerHelper: MarkerHelper

    private var followVehicle = false
    private var vehicleId: String? = null
    private var hasPendingUpdate = true
    private lateinit var temperatureAdapter: TemperatureAdapter
    private lateinit var tooltipItems: ArrayList<TooltipItem>
    private var marker: Any? = null
    private var centerLatLng: LatLng? = null
    private var lastPosition: LatLng? = null
    private lateinit var routePoints: java.util.ArrayList<LatLng>
    private lateinit var filterDialog: AlertDialog
    private lateinit var mapSelectionAdapter: MapTypeAdapter
    private var autoExpandSheet: Boolean = true;
    private var dialog: AlertDialog? = null

    //Animation
    private lateinit var fadeInAnimation: Animation
    private lateinit var fadeOutAnimation: Animation

    //Bottom sheet
    private lateinit var bottomSheetTooltip: BottomSheetBehavior<ViewGroup>
    private lateinit var calendar: Calendar
    private var firstLoad = true

    private var vehicleType: String? = null
    private var latitude = 0.0
    private var longitude = 0.0
    private var address: String? = null
    private var googleMapUrl = ""
    private var latLngHistory = java.util.ArrayList<LatLng>()
    private var destination: LatLng? = null
    private var filterText: String? = null
    private var extraItems: ArrayList<Any> = ArrayList()
    private var speedUnit: String = "Km/h"
    private var filterIgnition = "FALSE"
    private var filterAlarm = "FALSE"
    private var lastLocationTime: Long = 0

    //Time interval for checking temperature/battery
    private val handlerTime = Handler(Looper.getMainLooper())

    /**
     * Posted on the main looper, this re-posts itself every 60 seconds on every run, so it keeps
     * firing until it is removed from handlerTime.
     */
    private val updateRunnable = object : Runnable {
        override fun run() {
            if (lastLocationTime != 0L) {
                // Maps lastLocationTime to a sensor refresh interval: 31..60 gives 1 minute,
                // 101..130 gives 2 minutes, 301..500 gives 3 minutes. Any other value, such as
                // 61..100 or 0, sends no request on this tick.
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
                            AppConstants.SENSORS,
                            getPreuser!!.email,
                            getPreuser!!.token,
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


    @SuppressLint("ClickableViewAccessibility")
    private fun setupViews() {
        intent?.let { intent ->
            liveItem = intent.getSerializableExtra("openTooltipModel") as LiveTrackingItem
            vehicleId = liveItem!!.vehicleId.toString()
            title = liveItem?.vehicleNumber
            vehicleType = liveItem?.vehicleType
            // Following and the pending-update flag both start from the same live-details setting.
            followVehicle = viewModel.isLiveDetailsEnabled()
            hasPendingUpdate = viewModel.isLiveDetailsEnabled()
            latitude = liveItem?.lat!!
            longitude = liveItem?.lon!!
            // The live details panel opens on entry only when following is on, autoExpandSheet is
            // true and vehicleType equals "running".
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
        // The dialog can't be closed by back or an outside tap. It closes only through its cancel
        // and OK buttons, which dismiss it.
        filterDialog.setCancelable(false)
        mapSelectionAdapter = MapTypeAdapter()

        //Animation
        fadeInAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_right)
        fadeOutAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_left)

        mapSelectionAdapter.setOnItemClickListener(
            { position: Int, data: MapTypeBean.TypesEntity ->
                changeMapType(data.typeId)
            })

        // The extra option button is shown only when the package name matches this value.
        if (viewModel.getAppPackageName().equals("com.taltator.tracknovate.vts", ignoreCase = true)) {
            binding.bottomSheet.extraOptionButton.visibility = View.VISIBLE
        }
        temperatureAdapter = TemperatureAdapter(this)
        binding.bottomSheet.temperatureList.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.bottomSheet.temperatureList.adapter = temperatureAdapter
        calendar = KeyboardUtils.getCalendar(this)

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
        bindingDialog.alarmFilterLayout.root.visibility = View.GONE
        bindingDialog.statusFilterLayout.root.visibility = View.VISIBLE

        // The check boxes are refilled from the stored filter each time, so choices left
        // unconfirmed earlier are not kept.
        bindingDialog.statusFilterLayout.alarmCheckBox.isChecked = viewModel.isAlarmFilterOn()

        bindingDialog.statusFilterLayout.ignitionTitle.visibility = View.VISIBLE
        bindingDialog.statusFilterLayout.ignitionOptions.visibility = View.VISIBLE

        bindingDialog.statusFilterLayout.ignitionOnCheckBox.isChecked = viewModel.isIgnitionOnFilter()
        bindingDialog.statusFilterLayout.ignitionOffCheckBox.isChecked = viewModel.isIgnitionOffFilter()

        // Tapping anywhere on a row toggles its check box.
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
            // A reported angle that is not a number counts as 0.
            var angle = tooltipItem.getANGLE().toFloatOrNull() ?: run { 0.0f }
            // The first sighting of a vehicle stores both its angle and its position. So whenever
            // htLastLatLng has an id, htPrevAngle has it too, and the lookup below can rely on it.
            if (htLastLatLng.containsKey(tooltipItem.getVEHICLE_ID())) {
                // The arguments go as latitude1, latitude2, longitude1, longitude2, in that order.
                if (KeyboardUtils.distance(
                        htLastLatLng[tooltipItem.getVEHICLE_ID()]!!.latitude,
                        tooltipItem.getLAT(),
                        htLastLatLng[tooltipItem.getVEHICLE_ID()]!!.longitude,
                        tooltipItem.getLON()
                    ) > 0.0
                ) {
                    // Once the vehicle has moved, the bearing from the previous to the current
                    // position replaces the reported angle. Negatives wrap into 0..360, so -90
                    // becomes 270.
                    angle = KeyboardUtils.bearing(
                        htLastLatLng[tooltipItem.getVEHICLE_ID()],
                        tooltipItem.getPosition()
                    )
                    if (angle < 0.0f) {
                        angle = 360 + angle
                    }
                    htPrevAngle[tooltipItem.getVEHICLE_ID()] = angle
                } else {
                    // When the vehicle is stationary and reports 0, it keeps the last stored
                    // heading. A stationary update never overwrites htPrevAngle.
                    if (angle == 0.0f) {
                        angle = htPrevAngle[tooltipItem.getVEHICLE_ID()]!!.toFloat()
                    }
                    if (angle < 0.0f) {
                        angle = 360 + angle
                    }
                }
            } else {
                htPrevAngle[tooltipItem.getVEHICLE_ID()] = angle
            }
            // Stored only after the angle is worked out, so the next update is measured against
            // this position.
            htLastLatLng[tooltipItem.getVEHICLE_ID()] = tooltipItem.getPosition()
            tooltipItem.setANGLE(angle.toString())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    private fun setGoogleReverseGeoCodeLocation(tooltipItem: TooltipItem) {
        try {
            GlobalScope.launch {
                // The address lookup runs on Dispatchers.Default, off the main thread. Only
                // showAddress runs on Main, where views may be touched.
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



    private fun setupMapTypeSheet() {
        setupToolbar(showClose = true)
        binding.mapTypeSheet.root.visibility = View.VISIBLE
        val f2 = binding.mapTypeSheet.mapTypeList
        f2.adapter = mapSelectionAdapter
        binding.mapTypeSheet.closeButton.setOnClickListener(this)
        binding.mapTypeSheet.favoriteButton.setOnClickListener(this)

        val list = mapSelectionAdapter.getItems()
        binding.mapTypeSheet.emptyText.visibility = View.GONE
        // Selects the first entry whose typeId matches the saved map type. An empty list shows
        // emptyText instead.
        if (list.size > 0) {
            val size = list.size
            for (i in 0 until size) {
                if ((list[i] as MapTypeBean.TypesEntity).typeId == viewModel.getMapType()) {
                    mapSelectionAdapter.setSelectedPosition(i)
                    break
                }
            }
        } else {
            binding.mapTypeSheet.emptyText.visibility = View.VISIBLE
        }
        mapSelectionAdapter.notifyDataSetChanged()
    }

    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        // popBackStack is queued, not run at once. The count read just after it still includes the
        // entry being popped. A count of 1 means the last fragment is leaving, so the sheet view
        // is restored instead of finishing.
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
     * Returns the screen to its base state: the sheet is collapsed, the toolbar restored, and both
     * filter layouts hidden.
     */
    private fun setClickBack() {
        bottomSheetTooltip.state = BottomSheetBehavior.STATE_COLLAPSED
        setupToolbar(true)
        showToolbar(true)
        bindingDialog.alarmFilterLayout.root.visibility = View.GONE
        bindingDialog.statusFilterLayout.root.visibility = View.GONE
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tvShowMap -> {
                finish()
                XPreferences.INSTANCE.removeData(this, "TIME_FILTER")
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
                openDialogIntent(this, AppConstants.LIVE_TRACK, "")
            }

            R.id.llDistanceSummary -> {
                openDialogIntent(this, AppConstants.DISTANCE_SUMMARY, "")
            }

            R.id.llPlaybackByName -> {
                openDialogIntent(this, AppConstants.PLAYBACK_BY_NAME, "")
            }

            R.id.llTravelReport -> {
                openDialogIntent(this, AppConstants.TRAVEL_REPPORT, "")
            }

            R.id.ivClose -> {
                setupToolbar(true)
                binding.mapTypeImage.setImageResource(R.drawable.ic_violated)
                binding.mapTypeSheet.root.visibility = View.GONE
            }

            R.id.temperature -> {
                binding.bottomSheet.reloadButton.visibility = View.VISIBLE
                binding.bottomSheet.temperatureList.visibility = View.VISIBLE
                getArguments(
                    this@SingleVehicleActivity, liveItem!!.dEVICE_ID, liveItem!!.vehicleId
                )
            }

            // Hides the sensor list and asks for fresh sensor data.
            R.id.tvReload -> {
                binding.bottomSheet.reloadButton.visibility = View.GONE
                binding.bottomSheet.temperatureList.visibility = View.GONE
                viewModel.postAPINAV(
                    this@SingleVehicleActivity,
                    AppConstants.SENSORS,
                    getPreuser!!.email,
                    getPreuser!!.token,
                    vehicleType!!
                )
            }

            R.id.tvCloseBS -> {
                binding.sheetToggleButton.visibility = View.VISIBLE
                bottomSheetViewModel.setClosed(true)
            }

            com.taltator.gpstrackindia.R.id.tvHistoryReport -> checkHistoryReport()

            com.taltator.gpstrackindia.R.id.tvRefreshTrack -> {
                // The label text holds the toggle state. Any change to "More Details" or "Less
                // Details" must match in both branches.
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
                // If both ignition boxes are checked, "on" wins ("1"). If neither is checked, the
                // filter is sent as "" and filterIgnition keeps its earlier value.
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
                // A new filter clears the extra stops and any alarm selection before listeners are
                // told.
                viewModel.setExtraStops(0)
                viewModel.setAlarmList(null)
                viewModel.setSelectedAlarms(null)
                filterDialog.dismiss();
                // Limited to this package and sent through LocalBroadcastManager, so only
                // receivers in this process get it.
                val intent = Intent(BroadcastAction.LIVE_FILTER).setPackage(this.packageName)
                LocalBroadcastManager.getInstance(this@SingleVehicleActivity).sendBroadcast(intent)
            }

            R.id.close_dialog -> {
                setupToolbar(true)
                bindingDialog.alarmFilterLayout.root.visibility = View.GONE
            }

            R.id.ivLogo -> {
                setupToolbar(true)
                val intent = Intent(BroadcastAction.ALARM_ID).setPackage(this.packageName)
                intent.putExtra(
                    AppConstants.ALARM_ID,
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

    companion object {
        lateinit var instance: SingleVehicleActivity
    }

}
