package com.taltator.flitrack.vts.main

import android.app.AlertDialog
import android.util.Log
import android.view.View
import ba.j_2
import c7.g_2
import com.google.android.gms.maps.model.LatLng
import com.taltator.flitrack.vts.models.TooltipItem
import ea.b_2
import java.util.Calendar
import java.util.concurrent.TimeUnit
import app.binding.DialogBinding
import app.binding.SingleVehicleBinding
import app.prefs.KeyboardUtils
import o9.TimerViewModel
import q9.BaseActivity
import q9.OverlayFactory
import ua.a_2

class SingleVehicleActivity : BaseActivity<SingleVehicleBinding>(), View.OnClickListener {
    private var marker: Any? = null
    private var nextIndex = 0
    private var lastRunningLatLng: LatLng? = null
    private var positionData: ArrayList<LatLng>? = null
    private var bindingDialog: DialogBinding? = null
    private var vehicleType: String? = null
    private lateinit var mTimerViewModel: TimerViewModel
    private var vehicleNumber: String? = null
    private var calendar: Calendar? = null
    private var dialog: AlertDialog? = null
    private var vehicleId: String? = null
    private var speedUnit = "Km/h"
    private var currentStatus = ""
    private var isFirstLoad = true

    companion object {
        lateinit var instance: SingleVehicleActivity
    }

    /**
     * Moves the marker one interpolated point per tick; when the points run out,
     * switches to the next tooltip item and restarts with freshly interpolated points.
     */
    private fun startTicker(intervalMs: Int) {
        val userInput = intervalMs.toLong()
        // The first tick fires immediately, then again every intervalMs.
        ba.g_2.y(0L, userInput, TimeUnit.MILLISECONDS)
            .I(a_2.b())
            .D(da.a_2.a())
            .d(object : j_2<Long> {
                override fun h(value: Long) {
                    Log.e("TIME", "Call : $value")
                    try {
                        if (alDummyLatLng.size > 0) {
                            if (countSmooth < alDummyLatLng.size) {
                                if (marker != null) {
                                    binding.loadingView.visibility = View.GONE
                                    Log.e("TIME", "Marker")
                                    // Take the old point before advancing. On the very first tick
                                    // previousLatLng is null, so no polyline or bearing is
                                    // produced until a second point exists.
                                    previousLatLng = currentLatLng
                                    currentLatLng = alDummyLatLng[countSmooth]
                                    if (currentLatLng != null && previousLatLng != null) {
                                        if (pendingOverlay != null) {
                                            removeMapObject(pendingOverlay!!)
                                            clearOverlays()
                                            pendingOverlay = null
                                        }
                                        // Once more than 50 polylines exist, all are cleared, so
                                        // the drawn trail stays short.
                                        if (overlays.size > 50) {
                                            clearOverlays()
                                        }
                                        overlays.add(
                                            OverlayFactory.createPolyline(
                                                this@SingleVehicleActivity,
                                                previousLatLng!!,
                                                currentLatLng!!,
                                            ),
                                        )
                                        trackPoints.add(alDummyLatLng[countSmooth])
                                        selectedPoint = currentLatLng!!

                                        lastPosition2 = currentLatLng

                                        // Bearing is recomputed only when the marker actually
                                        // moves. Between identical points the last heading is
                                        // kept.
                                        if (previousLatLng != currentLatLng) {
                                            bearing = g_2.c(
                                                previousLatLng!!,
                                                currentLatLng!!,
                                            )
                                            // Non-rotating vehicle types always face 0 degrees.
                                            if (KeyboardUtils.isNonRotatingType(vehicleType!!)) {
                                                bearing = 0.0
                                            }
                                        }
                                    }


                                    // The camera follows only while the map is ready and the
                                    // driver panel is down. Zoom falls back to 15.6 when no
                                    // current value is available.
                                    if (isMapReady() && !isDriverPanelUp) {
                                        animateCamera(
                                            alDummyLatLng[countSmooth],
                                            bearing.toFloat(),
                                            googleMap?.h()?.f
                                                ?: 15.6f
                                        )
                                        // If the animated position has left the visible region,
                                        // the camera is moved there directly.
                                        if (!isInsideVisibleRegion(alDummyLatLng[countSmooth]) && !isDriverPanelUp) {
                                            moveCamera(alDummyLatLng[countSmooth])
                                        }
                                    }
                                    marker?.let {
                                        animateMarker(
                                            it,
                                            alDummyLatLng[countSmooth],
                                            imageHelper.getMarkerIcon(
                                                tooltipItem?.vehicletype ?: "",
                                                "RUNNING"
                                            ),
                                            if (KeyboardUtils.isNonRotatingType(tooltipItem?.vehicletype)) 0f else bearing.toFloat()
                                        )
                                    }
                                    countSmooth = countSmooth + 1
                                    // Only the oldest point is dropped, keeping trackPoints at no
                                    // more than 3001 entries.
                                    if (trackPoints.size > 3000)
                                        trackPoints.removeAt(0)
                                    // The last interpolated point of this segment has been shown.
                                    // Advance to the next tooltip item or stop.
                                    if (countSmooth == alDummyLatLng.size) {
                                        if (alTooltipData[nextIndex] != null) {
                                            applyVehicleInfo(
                                                alTooltipData[nextIndex].vehiclestatus!!,
                                                alTooltipData[nextIndex].vehicletype!!
                                            )
                                            updateTooltip(alTooltipData[nextIndex])
                                        }
                                        alDummyLatLng.clear()
                                        if (alTooltipData.size > nextIndex + 1) {
                                            Log.d("start", "ListSize Timer" + alTooltipData.size)

                                            prevIndex = nextIndex
                                            nextIndex = nextIndex + 1
                                            // The next segment is always applied as "RUNNING"
                                            // while the marker travels it.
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
                                            // The old subscription must be disposed before the new
                                            // one starts, or two tickers would advance countSmooth
                                            // together at different rates.
                                            disposeTimer()
                                            countSmooth = 0
                                            // Spreads each segment over about 10 seconds, matching
                                            // the 10000 ms period passed to startTicker in
                                            // observeTimer. For example, 40 intermediate points
                                            // give 250 ms per tick.
                                            smoothInterval = 10000 / alDummyLatLng.size
                                            startTicker(smoothInterval)
                                        } else {
                                            Log.d("start", "isStop" + isStop)
                                            isStop = true
                                            prevIndex = nextIndex
                                            nextIndex = nextIndex + 1

                                            applyVehicleInfo(
                                                alTooltipData[alTooltipData.size - 1].vehiclestatus,
                                                alTooltipData[alTooltipData.size - 1].vehicletype
                                            )
                                            updateTooltip(alTooltipData[alTooltipData.size - 1])
                                            disposeTimer()

                                        }
                                    }

                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun b(e: Throwable) {
                    Log.d("start", "ListSize " + e.message)
                }

                override fun c() {
                    Log.e("TIME", "Call : onComplete")
                }

                // The subscription is kept so disposeTimer can cancel it before a restart.
                override fun a(d: b_2) {
                    disposable = d
                }
            })
    }

    /** Loads the vehicle data once, on the first timer tick while the network is available. */
    private fun observeTimer() {
        mTimerViewModel.timerData.f(this) { tick ->
            tick?.let {
                if (isNetworkAvailable()) {
                    val id = vehicleId
                    // Data is loaded only once. If the network is unavailable, isFirstLoad stays
                    // true and the next tick retries.
                    if (isFirstLoad) {
                        loadVehicleData(id)
                        isFirstLoad = false
                    }
                    // The value is reset to null so this tick is not handled again. The null is
                    // skipped by the let above.
                    mTimerViewModel.timerData.l(null)
                }
            }
        }
        // The timer starts with no delay and ticks every 10 seconds.
        mTimerViewModel.startTimer(0L, 10000L)
    }
}
