package com.taltator.flitrack.vts.main

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import com.taltator.flitrack.vts.extra.VTSApplication
import com.taltator.flitrack.vts.main.playback.PlaybackActivity
import com.taltator.flitrack.vts.models.MapTypeBean
import com.taltator.flitrack.vts.models.TooltipItem
import com.taltator.flitrack.vts.reports.AlertReport
import com.taltator.gpstrackindia.R
import adapters.MapSelectionAdapter
import base.BaseActivity
import binding.FilterDialogBinding
import app.binding.SingleVehicleBinding
import listeners.DateChangeListener
import app.prefs.AppSettings
import utils.MapProvider
import utils.UserPreferences
import app.prefs.VehicleImageHelper
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

// Excerpt: one part of SingleVehicleActivity. It covers map type selection,
// marker icon updates, the add-trip dialog, overlay refresh and the click handling.
// Used here, declared in other parts:
//   fun updateTooltipSettings(first: Boolean, second: Boolean)
//   fun updateGeofenceTooltip(show: Boolean)
//   fun bindTooltip(item: TooltipItem)
//   fun updateBottomSheet(show: Boolean)
//   fun showDateTimePicker(activity: SingleVehicleActivity, view: View)
//   fun bindDialogButtons(activity: SingleVehicleActivity, di: DialogInterface)
//   fun dialPhone(number: String)
//   fun clearTrackingData()
//   fun openAddTrip()
//   fun onMobileNumberSelected(activity: SingleVehicleActivity, mobileNumber: Array<String>, di: DialogInterface, which: Int)
//   fun setupViews()
//   fun dismissDialog(di: DialogInterface, which: Int)
//   fun setupMapTypeSheet()
//   fun showFilterDialog()
class SingleVehicleActivity : BaseActivity<SingleVehicleBinding>(), View.OnClickListener {

    private var firstLoad = true
    private var lastPosition: LatLng? = null
    private var lastPosition2: LatLng? = null
    private var marker: Any? = null
    private var index = 0
    private var nextIndex = 0
    private lateinit var bindingDialog: FilterDialogBinding
    private var vehicleNumber: String? = null
    private lateinit var filterDialog: AlertDialog
    private var driverNo = "NONUMBER"
    private var driverNo2 = "NONUMBER"
    var filterIgnition = "FALSE"

    private var tooltipItems: ArrayList<TooltipItem>? = null
    private var selectedItem: TooltipItem? = null
    private var speedUnit = "Km/h"

    private lateinit var bottomSheetTooltip: BottomSheetBehavior<ViewGroup>

    private lateinit var mapSelectionAdapter: MapSelectionAdapter

    private lateinit var calAddTrip: Calendar
    private lateinit var sdfDisplay: SimpleDateFormat
    private lateinit var dialogAddTrip: AlertDialog
    private var dateChangeListener: DateChangeListener? = null
    private var overlayObject: Any? = null
    private var routePoints: ArrayList<LatLng>? = null

    private lateinit var compositeDisposable: ea.a_2
    private var disposable: ea.b_2? = null

    private var driverPanelShown = false
    private var activeTab = 0
    private var trackPoints = ArrayList<LatLng>()

    private var overlayObjects = ArrayList<Any>()

    private var vehicleId: String? = null

    private var datePattern = "dd-MM-yyyy"
    private var is24Hour = true

    private var information = ""
    private lateinit var edDes: EditText

    private var directionsUrl: String = ""
    private var googleMapUrl: String = ""

    private var isActive = false

    private lateinit var imageHelper: VehicleImageHelper

    companion object {
        lateinit var instance: SingleVehicleActivity
    }

    private var endDistance: Double = 0.0

    /**
     * Reads the map types stored as JSON in prefs. Returns before touching the adapter when the
     * JSON is missing or lists no types, so the previous selection stays in place.
     */
    private fun loadMapTypes() {

        val mapTypeData =
            Gson().fromJson(getPrefs().mapProvider, MapTypeBean::class.java)
        val items = ArrayList<MapTypeBean.TypesEntity>()
        var selectedPosition = 0

        // No map types available
        if (mapTypeData == null || mapTypeData.types.size <= 0) return

        // Default map type selection
        if (getPrefs().mapTypePosition == 0) {
            // A stored value of 0 means nothing has been chosen yet, so the first type is saved
            // and shown as selected.
            getPrefs().setMapType(mapTypeData.types[0].typeId)
            items.addAll(mapTypeData.types)
        } else {

            // The stored value is compared with typeId, not with a list index. If no type matches,
            // selectedPosition stays 0 and the pref keeps its old value.
            mapTypeData.types.forEachIndexed { index, type ->
                if (type.typeId == getPrefs().mapTypePosition) {
                    getPrefs().setMapType(type.typeId)
                    selectedPosition = index
                }
                items.add(type)
            }
        }
        // The map type is applied before the adapter is refreshed. The selection is set before the
        // items, so the new list binds with it already in place.
        applyMapType()
        mapSelectionAdapter.setSelectedPosition(selectedPosition)
        mapSelectionAdapter.setItems(items)
    }

    /**
     * marker is typed Any, and its real class depends on the active provider. The cast throws
     * ClassCastException if the marker was built for another provider. A null marker or any other
     * provider does nothing.
     */
    private fun updateMarkerIcon(ignitionState: String, rotationDegree: String) {

        when (VTSApplication.getInstance().getMapProvider()) {

            MapProvider.MAP_PROVIDER_GOOGLE -> {
                marker?.let {
                    (it as Marker).setIcon(
                        BitmapDescriptorFactory.fromResource(
                            imageHelper.getVehicleIcon(
                                rotationDegree,
                                ignitionState
                            ))
                    )
                }
            }

            MapProvider.MAP_PROVIDER_OSM -> {
                marker?.let {
                    (it as org.osmdroid.views.overlay.Marker).setIcon(
                        BitmapDrawable(
                            resources,
                            BitmapFactory.decodeResource(
                                resources,
                                imageHelper.getVehicleIcon(
                                    rotationDegree,
                                    ignitionState
                                ))
                        )
                    )
                }
            }

            else -> Unit
        }
    }

    /**
     * The first call only records a position. Each later call adds a polyline from the previous
     * position to the new one. A null item throws at the !! even on the first call.
     */
    fun addRouteSegment(item: TooltipItem?) {
        lastPosition?.let {
            overlayObjects.add(createPolyline(it, item!!.position))
        }
        lastPosition = item!!.position
    }

    /**
     * Segment overlays are removed before the list is cleared, because clearing first would lose
     * the references needed to remove them. The single track overlay is created once, and after
     * that it is only updated with all track points.
     */
    fun refreshOverlays() {
        overlayObjects.forEach(::removeOverlay)
        overlayObjects.clear()

        overlayObject?.let {
            updatePolyline(getTrackPoints(), it)
        } ?: run {
            overlayObject = createMarker(points = getTrackPoints())
        }
    }

    /**
     * Only the current disposable is handled here; compositeDisposable is left as it is.
     */
    fun stopUpdates() {
        if (disposable != null)
            disposable!!.d()
    }

    fun showAddTripDialog() {

        val inputFormat: String
        val timeFormat = getPrefs().timeFormat
        // Only "12" selects the 12-hour clock; any other value falls back to 24-hour. For example,
        // 14:30 shows as "02:30 PM" in 12-hour mode and "14:30" otherwise.
        if (timeFormat == "12") {
            inputFormat = "hh:mm a"
            is24Hour = false
        } else {
            inputFormat = "HH:mm"
            is24Hour = true
        }
        // Locale.ENGLISH keeps AM/PM and digits the same on every device locale.
        sdfDisplay = SimpleDateFormat(
            "$datePattern $inputFormat",
            Locale.ENGLISH
        )
        // Times are shown in the user's chosen time zone, not the device zone.
        sdfDisplay.timeZone = TimeZone.getTimeZone(UserPreferences.getInstance(this).getTimeZone())

        val builder = AlertDialog.Builder(this, R.style.MyDialogStyle)
        val inflater = LayoutInflater.from(this)
        @SuppressLint("InflateParams") val view =
            inflater.inflate(R.layout.dailog_add_trip, null)
        builder.setView(view)
        // Back and outside taps cannot close the dialog; only its buttons can.
        builder.setCancelable(false)

        val tvDateTime = view.findViewById<TextView>(R.id.tv_date_time)
        edDes = view.findViewById(R.id.ed_description)

        // The !! throws if the drawable cannot be loaded. MULTIPLY with black tints the icon
        // black.
        val img = ContextCompat.getDrawable(this, R.drawable.ic_calendar)!!
        img.colorFilter = PorterDuffColorFilter(Color.BLACK, PorterDuff.Mode.MULTIPLY)
        tvDateTime.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null)

        // Pre-fills the description with the last saved information text.
        edDes.setText(information)
        tvDateTime.text = sdfDisplay.format(calAddTrip.timeInMillis)

        // Kept in a field so the date-time picker can report the choice. The choice updates both
        // calAddTrip and the label.
        dateChangeListener = object : DateChangeListener {
            override fun onDateChanged(date: Date) {
                calAddTrip.time = date
                tvDateTime.text = sdfDisplay.format(date)
            }
        }

        tvDateTime.setOnClickListener {
            showDateTimePicker(this, it)
        }

        builder.setNegativeButton(getString(R.string.cancel), null)
        builder.setPositiveButton(getString(R.string.save), null)
        dialogAddTrip = builder.create()
        // Dialog buttons exist only once the dialog is shown, so their handlers are bound in the
        // show listener.
        dialogAddTrip.setOnShowListener { bindDialogButtons(this, it) }
        dialogAddTrip.show()
    }

    override fun getMapContainerId()= R.id.map_container

    override fun getMapDialogContainerId() = R.id.mapDialogContainer

    fun getOverlayObjects() = overlayObjects

    fun getTrackPoints() = trackPoints

    fun getCurrentIndex() = activeTab

    fun isDriverPanelShown() = driverPanelShown

    override fun onClick(v: View) {

        when (v.id) {

            // Needs a network connection and a selected item; with no item the tap does nothing.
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
                    showNoInternetDialog()
                }
            }

            R.id.panelDriver->{

                // The package name is compared ignoring case. For this one package, driver details
                // open inline instead of in DriverActivity.
                if(packageName.equals("com.taltator.rychletracking.vts",true)){

                    getBinding().layoutTooltip.layoutDriverDetail.visibility = View.VISIBLE
                    getBinding().layoutTooltip.layoutTooltipDetail.visibility = View.GONE
                    if(selectedItem != null) bindTooltip(selectedItem!!)
                } else {
                    when {
                        // "NONUMBER", matched ignoring case, marks a missing driver number.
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

                when {
                    driverNo.equals("NONUMBER",true) && driverNo2.equals("NONUMBER",true) ->{

                        showMessage(getString(R.string.driver_number_not_available))
                    }

                    // When both numbers exist, the user picks one, with the first preselected. The
                    // else branch covers the case where exactly one number is present.
                    !driverNo.equals("NONUMBER",true) && !driverNo2.equals("NONUMBER",true)->{

                        val mobileNumbers = arrayOf(driverNo,driverNo2)

                        AlertDialog.Builder(this, R.style.SingleChoiceDialog)
                            .setSingleChoiceItems(mobileNumbers, 0, null)
                            .setPositiveButton(R.string.call) {
                                    di, i ->
                                onMobileNumberSelected(this,mobileNumbers,di,i)
                            }
                            .setNegativeButton(R.string.cancel){
                                    di, i -> dismissDialog(di,i)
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

            R.id.panelLocation->{

                // Every state other than collapsed, including hidden or dragging, leads to
                // collapsing.
                if(bottomSheetTooltip.state == BottomSheetBehavior.STATE_COLLAPSED)
                    bottomSheetTooltip.state = BottomSheetBehavior.STATE_EXPANDED
                else
                    bottomSheetTooltip.state = BottomSheetBehavior.STATE_COLLAPSED
            }

            R.id.panelStoppage->{

                // Also needs the right "1217" in the user's rights. Unlike other panels, it stays
                // silent when offline or when the right is missing.
                if (isNetworkAvailable() && AppSettings.getRights().contains("1217")) {
                    val intent = Intent(this, RoutInfoReportsActivity::class.java).putExtra("ScreenName","stoppageSummary")
                        .putExtra("vehicleId",vehicleId)
                    startActivity(intent)
                }
            }

            R.id.tv_driver_no_1 ->{
                // ACTION_DIAL only fills in the dialer; it places no call and needs no call
                // permission.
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
                // Throws if no item is selected.
                bindTooltip(selectedItem!!)
                updateBottomSheet(true)
            }

            R.id.panel_alert->{

                selectedItem?.let{

                    // ALERT is compared as a string; any value other than "0" opens the report. A
                    // null vehicleId throws there.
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

                // vehicleId!!.toInt() throws if vehicleId is null or not numeric.
                if(selectedItem != null) {
                    startActivity(
                        Intent(this, PlaybackActivity::class.java).putExtra("vehicletype", selectedItem!!.VEHICLETYPE)
                            .putExtra(" ", selectedItem!!.SPEEDUNIT)
                            .putExtra("vehicleId", vehicleId!!.toInt()))
                }
            }

            R.id.btn_google_map->{

                // A URL with no handler, or an empty one, is only logged, so the screen stays
                // open.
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

            R.id.btnApplyMapType->{

                // The map type changes only when the adapter has a selection; the sheet closes
                // either way.
                val selectedTypes: MapTypeBean.TypesEntity? = mapSelectionAdapter.getSelectedType()
                if (selectedTypes != null) {
                    getPrefs().setMapType(selectedTypes.typeId)
                    applyMapType()
                }
                getBinding().layoutMapType.root.visibility = View.GONE
            }

            R.id.btnCancelMapType->getBinding().layoutMapType.root.visibility = View.GONE
            R.id.panel_share->{

                // Share mode is reset before the share screen opens.
                AppSettings.setShareMode(false)
                startActivity(
                    Intent(this, ShareLocationActivity::class.java).putExtra(
                        "location",
                        selectedItem?.LOCATION
                    )
                        .putExtra("vehicleId", vehicleId).putExtra("vehicleNumber",title)
                )
            }

            R.id.btnApplySetting->{
                // Settings are sent only when online. The dialog is dismissed in both cases.
                if(isNetworkAvailable()) {
                    val switches = bindingDialog.layoutSettings
                    updateGeofenceTooltip(switches.switchGeofence.isChecked)
                    updateTooltipSettings(switches.switchTooltipPrimary.isChecked, switches.switchTooltipSecondary.isChecked)
                } else{
                    showNoInternetDialog()
                }
                filterDialog.dismiss()
            }
            R.id.btnCancelSetting->filterDialog.dismiss()
            R.id.iv_add_trip -> openAddTrip()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        // Created before setupViews and the init calls so that they can add to it.
        compositeDisposable = ea.a_2()

        // Assigned before setup, so code run from setupViews, initData or initListeners that reads
        // instance gets this activity.
        instance = this
        setupViews()
        initData()
        initListeners()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_single_vehicle_screen, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        // Cleared before clearTrackingData, so work that checks isActive sees the screen as
        // inactive during teardown.
        isActive = false
        clearTrackingData()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The item is still passed to super, and super's result is returned.
        if (item.itemId == R.id.menu_setting)
            showFilterDialog()
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        // The saved map type is applied again on every resume.
        applyMapType()
    }
}
