package com.taltator.flitrack.vts.main

import android.app.AlertDialog
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import base.BaseActivity
import app.binding.SingleVehicleBinding
import app.prefs.KeyboardUtils
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dialogs.SettingDialog
import helper.TrackingHelper
import com.taltator.flitrack.vts.models.TooltipItem
import com.taltator.gpstrackindia.R

class SingleVehicleActivity : BaseActivity<SingleVehicleBinding>(), View.OnClickListener {

    private var isMapReady   = false
    private var followVehicle = true
    private var firstLoad     = true
    private var isOverSpeedEnabled = true
    private var statusFlag = "FALSE"
    private var speedUnit = "Km/h"

    // Live-tracking state
    private var routePoints    : ArrayList<LatLng>?   = null
    private var currentPosition: LatLng?              = null
    private var endLatLng      : LatLng?              = null
    private var lastPosition   : LatLng?              = null
    private var dialog: AlertDialog?                      = null
    private var selectedTooltip: TooltipItem? = null
    private lateinit var alTooltipData: ArrayList<TooltipItem>
    private var vehicleId = 0
    private var trackingHelper: TrackingHelper? = null
    private var vehicleNumber: String? = null
    private var vehicleName: String? = null
    private var lastLocationTime = 0L
    private lateinit var bottomSheetTooltip: BottomSheetBehavior<ViewGroup>

    // Views of the settings dialog
    private lateinit var dSetting: SettingDialog
    private lateinit var etOverSpeed: EditText
    private lateinit var overSpeedMinLabel: TextView
    private lateinit var chGeofence: AppCompatCheckBox
    private lateinit var overSpeedPanel: ViewGroup
    private lateinit var geofenceLine: View
    private lateinit var chBatteryVoltage: AppCompatCheckBox
    private lateinit var chBatteryPercentage: AppCompatCheckBox
    private lateinit var batteryPercentagePanel: ViewGroup
    private lateinit var batteryVoltagePanel: ViewGroup

    /** Expands or collapses the tooltip bottom sheet and updates its peek height based on [expand]. */
    private fun updateBottomSheet(expand: Boolean) {
        try {
            if (expand) {
                if (bottomSheetTooltip.state != BottomSheetBehavior.STATE_EXPANDED) {
                    bottomSheetTooltip.state = BottomSheetBehavior.STATE_EXPANDED
                }
                // The peek height is the header plus footer height, so the collapsed sheet still
                // shows both; it is set on every path.
                bottomSheetTooltip.peekHeight =
                    binding.tooltip.tooltipHeader.height + binding.tooltip.tooltipFooter.height
            } else if (bottomSheetTooltip.state == BottomSheetBehavior.STATE_EXPANDED) {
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
                bottomSheetTooltip.peekHeight =
                    binding.tooltip.tooltipHeader.height + binding.tooltip.tooltipFooter.height
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // For a running vehicle without tooltip history, the history is seeded from its last known location.
    private fun updateTooltipPositions(tooltipItem: TooltipItem) {
        if (tooltipItem.VEHICLESTATUS.equals("running", true)) {
            // Seeding happens only while the history is empty and the vehicle reports "running"
            // (any case); a missing last location falls through to the normal shift below.
            if (alTooltipData.size == 0) {
                val copy = tooltipItem.clone()
                val location = copy.lastLocation
                if (location != null) {
                    endLatLng = LatLng(location.lat.toDouble(), location.lon.toDouble())
                    currentPosition = copy.position
                    lastLocationTime = location.timeMillis.toLong()
                    // The seeded entry is stamped with the last fix time and coordinates, not with
                    // this update's, so the history starts from where the vehicle last was.
                    copy.dataReceivedMillis = location.timeMillis
                    copy.LAT = location.lat.toDouble()
                    copy.LON = location.lon.toDouble()
                    alTooltipData.add(copy)
                    // The early return keeps the shift below from overwriting the positions just
                    // set from the last location.
                    return
                }
            }
        }
        // With no seeding, positions shift by one: the previous current position becomes the end
        // point before the new one is read, so these two lines must stay in this order.
        endLatLng = currentPosition
        currentPosition = tooltipItem.position
    }

    private fun showSettingDialog() {
        // Each call builds a new dialog and rebinds every lateinit view field to it, so the save
        // and cancel handlers always read the latest dialog.
        dSetting = SettingDialog(this)
        dSetting.setContentView(R.layout.dialog_live_tracking_playback_setting)
        val dialogWindow = dSetting.window!!
        val params = dialogWindow.attributes
        params.gravity = Gravity.CENTER
        dialogWindow.attributes = params
        dSetting.window!!.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        // Not cancelable, so the dialog closes only through the save or cancel buttons, which also
        // hide the keyboard.
        dSetting.setCancelable(false)

        etOverSpeed = dSetting.findViewById(R.id.et_over_speed)!!
        overSpeedMinLabel = dSetting.findViewById(R.id.tv_over_speed_min)!!
        chGeofence = dSetting.findViewById(R.id.ch_geofence)!!
        // The stoppage option is hidden in this screen.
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
    }

    private fun onSaveSettingClick(view: View) {
        if (isOverSpeedEnabled) {
            // Whitespace-only input trims to empty and is rejected below.
            val overSpeedText = etOverSpeed.text.toString().trim { it <= ' ' }
            if (overSpeedText == "") {
                makeToast(getString(R.string.please_enter_valid_speed))
                return
            }
            val overSpeed = overSpeedText.toInt()
            // Exactly 200 is accepted; only larger values are rejected.
            if (overSpeed > 200) {
                makeToast(getString(R.string.overspeed_must_be_smaller_than_200))
                return
            }
            // The over-speed limit is stored before the connectivity check, so it is kept even
            // when the other settings cannot be sent.
            sessionHelper.setOverSpeed(overSpeed)
        }
        // Geofence and battery settings are sent only when online; otherwise the dialog still
        // closes and those choices are not applied.
        if (isInternetAvailable()) {
            updateGeofenceTooltip(chGeofence.isChecked)
            updateTooltipSettings(chBatteryPercentage.isChecked, chBatteryVoltage.isChecked)
        } else {
            showNoInternetMessage()
        }
        try {
            KeyboardUtils.hideKeyboard(this, etOverSpeed)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (dSetting.isShowing) {
            dSetting.dismiss()
        }
    }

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

    companion object {
        lateinit var instance: SingleVehicleActivity

    }

}
