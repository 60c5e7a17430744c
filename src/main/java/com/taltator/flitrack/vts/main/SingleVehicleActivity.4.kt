package com.taltator.flitrack.vts.main

import android.Manifest
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.view.animation.Animation
import android.widget.EditText
import ba.j_2
import c7.g_2
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.taltator.flitrack.vts.models.GeofenceDataBean
import com.taltator.flitrack.vts.models.TooltipItem
import com.taltator.gpstrackindia.R
import java.lang.reflect.Type
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import app.binding.SingleVehicleBinding
import m9.DateTimePickerDialog
import m9.DateTimePickerListener
import app.prefs.KeyboardUtils
import app.prefs.VehicleImageHelper
import q9.BaseActivity
import n9.DialogHelper
import api.DashboardResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SingleVehicleActivity : BaseActivity<SingleVehicleBinding>(), View.OnClickListener {

    // --- Data & helpers ------------------------------------------------------
    private var information: String = ""
    private var dateTime: String = ""
    private var timeFormat: String = ""
    private var disposable: ea.b_2? = null
    private var compositeDisposable: ea.a_2? = null
    private lateinit var dialog: AlertDialog
    private lateinit var calendar: Calendar
    private var dateFormat: SimpleDateFormat? = null
    private lateinit var imageHelper: VehicleImageHelper

    // --- Animation -----------------------------------------------------------
    private var fadeInAnimation: Animation? = null
    private var fadeOutAnimation: Animation? = null

    // --- View --------------------------------------------------------------

    private lateinit var edDes: EditText

    // --- Tracking data -------------------------------------------------------
    private lateinit var routePoints: ArrayList<LatLng>
    private var extraItems = ArrayList<Any?>()
    private var latLngHistory = ArrayList<LatLng>()
    private lateinit var tooltipItems: ArrayList<TooltipItem>
    private var selectedItem: TooltipItem? = null
    private var marker: Any? = null
    private var selectedItem2: Any? = null
    private var overlayObject: Any? = null
    private var lastPosition: LatLng? = null
    private var currentPosition: LatLng? = null
    private var secondaryPosition: LatLng? = null
    private var currentPosition2: LatLng? = null
    private var lastPosition2: LatLng? = null
    private var markerPosition: LatLng? = null
    private var targetPosition: LatLng? = null
    private var index = 0
    private var nextIndex = 0
    private var stepCount = 0
    private var selectedIndex = 0
    private var totalDistance = 0.0
    private var vehicleId: String? = null
    private var vehicleName: String? = null
    private var statusText: String? = null

    // --- Flags / state -------------------------------------------------------
    private var autoExpandSheet = true
    private var isRefreshEnabled = true
    private var isAnimating = false
    private var isMapLoaded = false
    private var geofencesLoaded = false
    private var isFirstLoad = true
    private var liveTracking: String = "FALSE"

    // --- Settings values -----------------------------------------------------
    private var speedUnit: String = "Km/h"
    private var distanceUnit: String = ""
    private var datePattern: String = "dd-MM-yyyy"
    private var is24Hour: Boolean = true
    private lateinit var dateChangeListener: DateTimePickerListener

    companion object {
        lateinit var instance: SingleVehicleActivity
    }

    // --- Marker handling ----------------------------------------------------

    private fun addVehicleMarker() {
        // A marker is only built when none exists; while one is present this call does nothing.
        if (marker == null) {
            removeMarker(marker)
            val position = selectedItem?.position!!
            val vehicleIcon = imageHelper.getVehicleIcon(
                selectedItem?.vehicletype ?: "",
                selectedItem?.vehiclestatus
            )
            // Fixed-icon vehicle types are always drawn unrotated. Other types turn to the item's
            // angle, which must be non-null.
            val angle = if (KeyboardUtils.isFixedIconVehicle(selectedItem!!.vehicletype)) {
                0.0f
            } else {
                selectedItem?.angle!!.toFloat()
            }
            marker = addMarker(position, vehicleIcon, 0.5f, 0.5f, angle)
            moveCameraTo(selectedItem!!.position)
            // Both positions start at the vehicle's current spot, so later movement is measured
            // from here.
            lastPosition = selectedItem?.position!!
            markerPosition = selectedItem?.position!!
        }
    }

    // --- Dialog logic (Add Trip) --------------------------------------------

    private fun showDateTimePicker(view: View) {

        DateTimePickerDialog.Builder(currentActivity)
            .setListener(dateChangeListener)
            .setDefaultDate(calendar.time)
            .setDisplayMode(2)
            .set24HourFormat(is24Hour)
            .setMaxDate(KeyboardUtils.getCurrentCalendar(this).time)
            .setMainColor(Color.parseColor("#1B9FCF"))
            .build().show()
    }

    private fun submitAddTrip() {
        setLoading(true)
        val des = edDes.text.toString()
        // vehicleId must be a numeric string; parseInt throws before any request is sent.
        apiService.addTrip(
            "addTrip",
            sessionManager.getSessionToken(),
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
                        setLoading(false)
                        // On success the description and the calendar are reset to now, so the
                        // next trip starts fresh.
                        if (it.status == "SUCCESS") {
                            val s = edDes
                            s.setText("")
                            calendar.time = Date(System.currentTimeMillis())
                            showMessage(getString(R.string.success))
                            KeyboardUtils.hideKeyboard(
                                this@SingleVehicleActivity,
                                edDes
                            )
                            dialog.dismiss()

                        } else {
                            showMessage(getString(R.string.try_again))
                        }
                    }
                } catch (e: Exception) {
                    setLoading(false)
                    showMessage("error")

                }
            }
            override fun onFailure(call: Call<DashboardResponse>, e: Throwable) {
                setLoading(false)
                showMessage(getString(R.string.oops_something_wrong_server_internet))
            }
        })
    }

    private fun onAddTripDialogShow(dialogInterface: DialogInterface) {
        // Buttons are re-wired after the dialog is shown because they only exist then. Replacing
        // the AlertDialog click handlers stops Save from closing the dialog on its own, so it
        // closes only on a successful submit or on Cancel.
        val saveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
        val cancelButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
        saveButton.setOnClickListener { onAddTripSaveClick(it) }
        cancelButton.setOnClickListener { onAddTripCancelClick(it) }
    }

    private fun onAddTripSaveClick(view: View) {
        // The connection is checked first, so an offline tap shows a message instead of a failed
        // call.
        if (isNetworkAvailable()) {
            submitAddTrip()
        } else {
            showNoInternetMessage()
        }
    }

    private fun onAddTripCancelClick(view: View) {
        KeyboardUtils.hideKeyboard(this, edDes)
        dialog.dismiss()
    }

    private fun dialPhone(number: String) {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still has to place
        // the call.
        val intent = Intent(Intent.ACTION_DIAL).apply { data = Uri.parse("tel:$number") }
        activityContext?.startActivity(intent)
    }

    // --- Geofence handling ---------------------------------------------------

    private fun loadSavedGeofences() {
        if (sessionManager.isGeofenceEnabled()) {
            // Parsing is skipped once geofences have been drawn, or when the stored list is "[]"
            // (case-insensitive), so repeat calls do not stack duplicate shapes.
            if (!geofencesLoaded && !sessionManager.getGeofenceData().equals("[]", true)) {
                val type: Type = object : TypeToken<ArrayList<GeofenceDataBean>>() {}.type
                drawGeofences(
                    Gson().fromJson<ArrayList<GeofenceDataBean>>(sessionManager.getGeofenceData(), type)
                )
                geofencesLoaded = true
            }
            // Visibility is applied on every call, even when nothing new was drawn.
            showGeofences(sessionManager.isGeofenceEnabled())
        }
    }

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
                // An empty colour falls back to a default picked by type: red shades for type 1,
                // blue shades for all other types. Only the default fill is semi-transparent.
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
        // Updates are stopped before overlays and lists are cleared, so no update lands on
        // half-cleared state.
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
        // Route and geofences are only rebuilt when a marker existed. Saved geofences are then
        // reloaded so they survive the reset.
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
        // These single-space placeholders remain until a trip record replaces them.
        information = " "
        dateTime = " "
        setLoading(true)
        apiService.getTracknovateTrip(
            "getTracknovateTrip",
            sessionManager.getSessionToken(),
            Integer.parseInt(vehicleId!!)
        ).enqueue(object : Callback<DashboardResponse> {
            override fun onResponse(call: Call<DashboardResponse>, response: Response<DashboardResponse>) {
                try {
                    val body = response.body()
                    body?.let {
                        setLoading(false)
                        if (it.status == "SUCCESS") {
                            it.data?.let { payloadList ->
                                if (payloadList.size > 0) {
                                    val data = payloadList[0]
                                    dateTime = data.get("DATETIME").asString
                                    information = data.get("INFORMATION").asString
                                    // The server's date pattern replaces the local default.
                                    datePattern = data.get("DATEFORMAT").asString
                                    timeFormat = data.get("TIMEFORMAT").asString

                                    // An empty or "--" DATETIME means there is no previous trip
                                    // time, so the picker starts at now. Any other value must be
                                    // epoch milliseconds; a non-numeric value throws, is caught
                                    // below, shows "error" and the dialog never opens.
                                    if (dateTime.equals("", true) || dateTime.equals(
                                            "--", true
                                        )
                                    ) {
                                        calendar.time =
                                            java.util.Date(System.currentTimeMillis())
                                    } else {
                                        calendar.time = java.util.Date(dateTime.toLong())
                                    }
                                } else {
                                    calendar.time = java.util.Date(System.currentTimeMillis())
                                }
                            }
                            // Runs on any SUCCESS, including an empty or null data list. In those
                            // cases the calendar is left as set above, or unchanged when data is
                            // null.
                            showAddTripDialog()
                        } else {
                            showMessage(getString(R.string.try_again))
                        }
                    }
                } catch (e: Exception) {
                    setLoading(false)
                    showMessage("error")
                }
            }

            override fun onFailure(call: Call<DashboardResponse>, e: Throwable) {
                setLoading(false)
                showMessage(getString(R.string.oops_something_wrong_server_internet))
            }
        })
    }

    private fun requestLocationPermission() {
        r7.b_2(this).l(Manifest.permission.ACCESS_FINE_LOCATION)
            .d(object : j_2<r7.a_2> {
                override fun c() {}
                override fun a(d: ea.b_2) {}
                override fun b(e: Throwable) {}
                override fun h(permission: r7.a_2) {
                    // When b is set, updates start at once. When neither b nor c is set, the only
                    // offer is this app's settings page. When c is set, nothing more is shown.
                    if (permission.b) {
                        startLocationUpdates(requestOptions())
                    } else if (!permission.c) {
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

    private fun checkLocationPermission() {
        // With the permission already granted, updates start without any dialog.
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
        // Example for 2500: km gives 2.5, miles gives about 1.553, and the last branch gives about
        // 1.35. Any unit other than "km" or "miles", including the empty default, falls to the
        // last branch.
        val distanceInMeters = g_2.b(lastPos, currentPos)
        // The km and miles results are narrowed through Float, so they carry only float precision.
        // The last branch keeps full Double precision.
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
        // Lowercasing with Locale.ENGLISH keeps "IGNITION" matching "ignition" on every device
        // locale. Unknown names return "na"; known names require selectedItem to be non-null.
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
}
