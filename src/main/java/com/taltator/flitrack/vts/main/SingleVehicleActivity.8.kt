package com.taltator.flitrack.vts.main

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.view.View
import app.binding.SingleVehicleBinding
import app.prefs.AppSettings
import prefs.MapProvider
import vehicles.TemperatureAdapter
import com.google.android.gms.maps.model.LatLng
import com.taltator.flitrack.vts.extra.VTSApplication
import com.taltator.flitrack.vts.models.TemperatureItems
import com.taltator.flitrack.vts.models.TooltipItem
import session.SessionManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.osmdroid.views.overlay.Marker
import base.BaseActivity
import util.convertNA

class SingleVehicleActivity : BaseActivity<SingleVehicleBinding?>(), View.OnClickListener {
    private var activeTab = 0
    private var dialog: AlertDialog? = null
    private lateinit var disposable: SessionManager
    private var address: String? = null
    private lateinit var temperatureAdapter: TemperatureAdapter
    private var isActive = false
    private var driverPanelShown = false
    private var routePoints: ArrayList<LatLng>? = null
    /**
     * These defaults stay until a tooltip carrying driver info overwrites them.
     */
    private var driverImage = "0"
    private var driverNo = "NONUMBER"
    private var driverNo2 = "NONUMBER"
    private var directionsUrl = ""
    private var googleMapUrl = ""
    private var currentStatus = ""
    override fun onInitContent() {
        isActive = true
        observeTimerViewModel()
        loadSavedGeofences()
        addOnLoadedListener {
            updateBottomSheetState(false)
            if ("com.taltator.gpstrackindia".contains("sigvts") && binding!!.tooltipLayout
                    .defaultView.visibility == View.VISIBLE
            ) {
                binding!!.tooltipLayout.alternateView.visibility = View.VISIBLE
                binding!!.tooltipLayout.defaultView.visibility = View.GONE
            }

            // The map is marked ready only when both a tooltip and a position already exist.
            // Otherwise it waits for later data.
            if (getTooltipItem() != null && getCurrentLatLng() != null) {
                refreshInfo()
                setMapReady(true)
            }
        }
        driverPanelShown = false
        setLoadingVisible(false)
        binding!!.startFollowButton.setOnClickListener { startFollow(it) }
        binding!!.toggleFollowButton.setOnClickListener { toggleFollow(it) }
        setOnMapClickListener { latLng ->
            setPrevPosition(latLng)
            if (getPlaybackActive()) {
                val marker = getMarker()
                if (marker != null) {
                    val loc = getCurrentPosition3()
                    if (loc != null) {
                        // The reverse geocode runs on the IO dispatcher so the lookup does not
                        // block the UI thread.
                        CoroutineScope(Dispatchers.IO).launch {
                            reverseGeocode(marker, loc)
                        }
                    }
                }
            }
        }
        setOnMapLongClickListener { latLng ->
            setMapReady(false)
            updateBottomSheetState(false)
            if (VTSApplication.getInstance().getMapProvider() === MapProvider.MAP_PROVIDER_OSM) {
                // The cast is only valid under the OSM provider, where the marker is an osmdroid
                // Marker.
                if ((getMarker() as Marker).isInfoWindowOpen) {
                    (getMarker() as Marker).closeInfoWindow()
                }
            }
        }
        loadMapTypes()
    }

    private var firstLoad = true

    fun showTooltip(tooltipItem: TooltipItem) {
        try {
            if (AppSettings.getUserRights().contains("1611") && tooltipItem.getTEMPERATURE_DATA() != null) {
                val list = ArrayList<TemperatureItems>()
                // An empty list leaves the temperature layout's visibility and the adapter's items
                // unchanged.
                if (tooltipItem.getTEMPERATURE_DATA().size > 0) {
                    binding!!.tooltipLayout.temperatureLayout.visibility = View.VISIBLE
                    for (k in 0 until tooltipItem.getTEMPERATURE_DATA().size) {
                        val temperature: String = tooltipItem.getTEMPERATURE_DATA().get(k).TEMPERATURE
                        val prob: String = tooltipItem.getTEMPERATURE_DATA().get(k).TEMPERATURE_PORT
                        val unit: String = tooltipItem.getTEMPERATURE_DATA()[k].UNIT
                        val battery: String = tooltipItem.getTEMPERATURE_DATA().get(k).battery
                        val battery_port: String =
                            tooltipItem.getTEMPERATURE_DATA().get(k).batteryPort
                        // The same tooltip-level value is copied into every temperature row.
                        val bleVoltage: String = tooltipItem.bleVoltage
                        list.add(
                            TemperatureItems(
                                temperature, prob, unit, battery, battery_port, bleVoltage
                            )
                        )
                    }
                    temperatureAdapter.setItems(list)
                }
            } else {
                binding!!.tooltipLayout.temperatureLayout.visibility = View.GONE
            }
            binding!!.tooltipLayout.speedLayout.visibility = if (tooltipItem.isSpeed()) View.VISIBLE else View.GONE
            binding!!.tooltipLayout.portLayout.visibility = tooltipItem.getAllPortCheck()
            // For this package the fuel, distance, duration and odometer layouts are never
            // touched, so they keep their inflated visibility.
            if (packageName != "com.taltator.routeinfotechtrackingsolution.vts") {
                binding!!.tooltipLayout.fuelLayout.visibility =
                    if (tooltipItem.FUELPORT != null) View.VISIBLE else View.GONE
            }
            binding!!.tooltipLayout.travelDurationLayout.visibility = if (tooltipItem.TRAVELDURATION != null) View.VISIBLE else View.GONE
            if (packageName != "com.taltator.routeinfotechtrackingsolution.vts") {
                binding!!.tooltipLayout.lastRunningDistanceLayout.visibility =
                    if (tooltipItem.LASTRUNNINGDISTANCE != null) View.VISIBLE else View.GONE
                binding!!.tooltipLayout.lastRunningDurationLayout.visibility =
                    if (tooltipItem.LASTRUNNINGDURATION != null) View.VISIBLE else View.GONE
                binding!!.tooltipLayout.lastParkDurationLayout.visibility =
                    if (tooltipItem.LASTPARKDURATION != null) View.VISIBLE else View.GONE
            }
            if (tooltipItem.getDRIVER_INFO() != null) {
                if (tooltipItem.getDRIVER_INFO()?.size!! > 0) {
                    try {
                        // Each entry overwrites the previous one, so the fields end up holding the
                        // last driver's values. An exception partway through leaves a mix of
                        // drivers.
                        for (j in 0 until tooltipItem.getDRIVER_INFO()!!.size) {
                            address = tooltipItem.getDRIVER_INFO()!!.get(j).getDRIVER_NAME()
                            driverNo = tooltipItem.getDRIVER_INFO()!!.get(j).getDRIVER_NO()
                            driverNo2 = tooltipItem.getDRIVER_INFO()!!.get(j).getDRIVER_NO2()
                            driverImage = tooltipItem.getDRIVER_INFO()!!.get(j).getDRIVERIMG()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    // "NODATA" stands for "no driver" whether the list is null or empty.
                    address = "NODATA"
                }
            } else {
                address = "NODATA"
            }
            updateReceivedTime(tooltipItem.getDATA_RECEIVED_TIME())
            binding!!.tooltipLayout.alertLayout.visibility = if (tooltipItem.ALERT != null) View.VISIBLE else View.GONE
            binding!!.tooltipLayout.alertView.visibility = if (tooltipItem.ALERT != null) View.VISIBLE else View.GONE
            binding!!.tooltipLayout.travelDistanceLayout.visibility =
                if (tooltipItem.TRAVELDISTANCE != null) View.VISIBLE else View.GONE
            if (packageName != "com.taltator.routeinfotechtrackingsolution.vts") {
                binding!!.tooltipLayout.odometerLayout.visibility =
                    if (tooltipItem.ODOMETER != null) View.VISIBLE else View.GONE
            }
            binding!!.tooltipLayout.stopDurationLayout.visibility =
                if (tooltipItem.STOPDURATION != null) View.VISIBLE else View.GONE
            updateControlState(tooltipItem)
            // Both strings are rebuilt on every tooltip so they follow the latest position. daddr
            // asks for directions to the point, and q=loc drops a pin on it.
            directionsUrl = "http://maps.google.com/maps?daddr=" + tooltipItem.getLAT() + "," + tooltipItem.getLON()
            googleMapUrl = "http://maps.google.com/maps?q=loc:" + tooltipItem.getLAT() + "," + tooltipItem.getLON()
            val iBattery = tooltipItem.getINTERNALBATTERYPERCENTAGE()
            val iVolt = tooltipItem.getINTERNALBATTERYVOLTAGE()

            binding!!.tooltipLayout.batteryPercentText.text = "$iBattery%"
            binding!!.tooltipLayout.batteryVoltageText.text = convertNA(iVolt)
            binding!!.tooltipLayout.externalPowerText.text = tooltipItem.getSensorData().getExternalPower()

            binding!!.tooltipLayout.compactBatteryPercentText.text = "$iBattery%"
            binding!!.tooltipLayout.compactBatteryVoltageText.text = convertNA(iVolt)
            // Only the value part of the external power reading is shown here
            binding!!.tooltipLayout.compactExternalPowerText.text = if (tooltipItem.getSensorData().getExternalPower().length > 0) convertNA(
                tooltipItem.getSensorData().getExternalPower().split(" ")[0]
            ) else tooltipItem.getSensorData().getExternalPower()
            // An "NA" value hides its text here. Otherwise "NA%" would be displayed for the
            // percentage.
            if (!sessionManager.getAppPackage().equals("com.taltator.routeinfotechtrackingsolution.vts",
					ignoreCase = true
                )
            ) {
                binding!!.tooltipLayout.batteryVoltageText.setVisibility(if (iVolt.equals("NA", ignoreCase = true)) View.GONE else View.VISIBLE)
                binding!!.tooltipLayout.batteryPercentText.setVisibility(if (iBattery.equals("NA", ignoreCase = true)) View.GONE else View.VISIBLE)

                binding!!.tooltipLayout.compactBatteryVoltageText.setVisibility(if (iVolt.equals("NA", ignoreCase = true)) View.GONE else View.VISIBLE)
                binding!!.tooltipLayout.compactBatteryPercentText.setVisibility(if (iBattery.equals("NA", ignoreCase = true)) View.GONE else View.VISIBLE)

                binding!!.tooltipLayout.compactExternalPowerText.setVisibility(
                    if (tooltipItem.getSensorData().getExternalPower()
                            .equals("NA", ignoreCase = true)
                    ) View.GONE else View.VISIBLE
                )
            }
            // These run after the NA checks above and override them, so the session preferences
            // alone decide the final visibility of the percent and voltage texts.
            binding!!.tooltipLayout.batteryPercentText.setVisibility(if (sessionManager.isShowBatteryPercentage()) View.VISIBLE else View.GONE)
            binding!!.tooltipLayout.batteryVoltageText.setVisibility(if (sessionManager.isShowBatteryVoltage()) View.VISIBLE else View.GONE)
            binding!!.tooltipLayout.externalPowerText.setVisibility(
                if (tooltipItem.getSensorData()
                        .getExternalPower().length > 0 && tooltipItem.getSensorData()
                        .getExternalPower() != "NA"
                ) View.VISIBLE else View.GONE
            )

            binding!!.tooltipLayout.compactBatteryPercentText.setVisibility(if (sessionManager.isShowBatteryPercentage()) View.VISIBLE else View.GONE)
            binding!!.tooltipLayout.compactBatteryVoltageText.setVisibility(if (sessionManager.isShowBatteryVoltage()) View.VISIBLE else View.GONE)
            // The compact external power text follows the battery voltage preference, not an
            // external power preference.
            binding!!.tooltipLayout.compactExternalPowerText.setVisibility(if (sessionManager.isShowBatteryVoltage()) View.VISIBLE else View.GONE)

            // This must run after every visibility above is final, because it reads the three
            // full-size texts. True means all three are hidden.
            updateLayoutVisibility(
                binding!!.tooltipLayout.batteryPercentText.getVisibility() == View.GONE && binding!!.tooltipLayout.batteryVoltageText.getVisibility() == View.GONE && binding!!.tooltipLayout.externalPowerText.getVisibility() == View.GONE
            )

            bindTooltip(tooltipItem)
            // The bottom sheet is opened only for the first tooltip this activity shows. Later
            // tooltips leave it as the user set it.
            if (firstLoad) {
                updateBottomSheet(true)
                firstLoad = false
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setActiveTab(pActiveTab: Int) {
        activeTab = pActiveTab
    }

    fun setTracking(pTracking: Boolean) {
        driverPanelShown = pTracking
    }

    companion object {
        @SuppressLint("StaticFieldLeak")
        lateinit var instance: SingleVehicleActivity
    }


}
