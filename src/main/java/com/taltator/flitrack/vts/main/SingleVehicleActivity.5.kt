package com.taltator.flitrack.vts.main

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.DialogInterface
import android.util.Log
import android.view.View
import android.view.ViewGroup
import api.ApiResponse
import base.BaseActivity
import app.binding.SingleVehicleBinding
import callback.ApiCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.taltator.flitrack.vts.models.TooltipItem
import geo.GeoMath
import mainthread.MainThreadSchedulerProvider
import schedulers.IoSchedulerProvider
import session.SessionManager
import utils.Utils
import java.util.ArrayList
import java.util.Calendar

class SingleVehicleActivity : BaseActivity<SingleVehicleBinding>(), View.OnClickListener {

    companion object {
        /**
         * Reading this before it is assigned throws UninitializedPropertyAccessException.
         */
        lateinit var instance: SingleVehicleActivity
    }

    private var driverPanelShown = false
    private var index = 0
    private var isMapReady = false
    private var lastPosition: LatLng? = null
    private var destination: LatLng? = null
    private var routeLatLngs: ArrayList<LatLng>? = null
    private var disposable: SessionManager? = null
    private var centerLatLng: LatLng? = null
    private var overlay: Any? = null
    private var totalDistance = 0.0
    private var address: String? = null
    private lateinit var bottomSheetTooltip: BottomSheetBehavior<ViewGroup>
    private var isEmailConfigured = false
    private var calendar: Calendar? = null
    private var firstLoad = true
    private var filterIgnition: String = "FALSE"
    private var autoRefresh = true
    private var filterText: String = ""
    private var canRequestTooltip = true
    private var followVehicle = true

    private fun fetchTooltipData(
        vehicleId: String
    ) {
        // Cleared before the request is sent, so a caller can tell that a tooltip request has
        // already been issued.
        canRequestTooltip = false
        getRepository().getToolTipData("getToolTipData",
            getSessionHelper().getUserId(), vehicleId, "VTS", "SingleVehicle",
            Utils.getRequestParam(), followVehicle).subscribeOn(IoSchedulerProvider.io()).observeOn(
            MainThreadSchedulerProvider.mainThread()
        ).subscribe(object : ApiCallback<ApiResponse<ArrayList<TooltipItem>>>(this) {

            override fun onSuccess(response: ApiResponse<ArrayList<TooltipItem>>) {
                // This is set on every successful response, even when the list is null or empty.
                trackingEnabled = true

                try {

                    val list = response.data

                    if (list != null) {

                        // Cleared as soon as data arrives, even when the list turns out to be
                        // empty.
                        firstRequest = false

                        if (list.size > 0) {

                            selectedItem = list[0]

                            selectedItem?.let { tooltipItem ->

                                // copy the vehicle details from the tooltip
                                latitude = tooltipItem.LAT
                                longitude = tooltipItem.LON
                                isSmsConfigured = tooltipItem.isSMSConfigured
                                isEmailConfigured = tooltipItem.isEmailConfigured
                                speedUnit = tooltipItem.speedunit.toString()
                                // Keeps the text before the first slash, so "km/h" gives "km". A
                                // value without a slash is kept whole.
                                speedUnitLabel = speedUnit.split("/")[0]
                                currentItem = tooltipItem
                                updateTooltipViews()
                                imeiNo = tooltipItem.imeino

                                // A null flag leaves the previous value in place instead of
                                // resetting it.
                                if (tooltipItem.isimmobilize != null) {
                                    isImmobilize = tooltipItem.isimmobilize!!
                                }

                                if (tooltipItem.issecurity != null) {
                                    isSecurity = tooltipItem.issecurity!!
                                }

                                vehicleType = tooltipItem.vehicletype

                                if (isTracking) {
                                    if (isAnimating) {
                                        updateTooltip(tooltipItem)
                                        tooltipCount += 1
                                        // The loading overlay stays up through the first tooltip
                                        // and is hidden from the second one on.
                                        if (tooltipCount > 1) {
                                            binding.layoutLoading.visibility = View.GONE
                                        }

                                        if (endPosition != null) {
                                            // A fix is queued only while the marker is still short
                                            // of its target and the fix has a new receive time. A
                                            // repeat of the same timestamp is dropped, so the
                                            // animation never replays a point.
                                            if (endPosition != currentPosition && lastLocationTime != tooltipItem.dataReceivedMillis) {
                                                alTooltipData.add(tooltipItem)
                                                lastLocationTime = tooltipItem.dataReceivedMillis
                                            } else {
                                                // With fewer than two queued fixes there is no
                                                // segment to animate, so the latest data is shown
                                                // directly.
                                                if (alTooltipData.size < 2) {
                                                    showTooltip(tooltipItem)
                                                    applyVehicleInfo(tooltipItem.vehiclestatus!!, tooltipItem.vehicletype!!)
                                                }
                                            }
                                        } else {
                                            // The first fix, before any animation target exists,
                                            // seeds the queue and sets the baseline receive time.
                                            if (alTooltipData.size == 0) {
                                                lastLocationTime = tooltipItem.dataReceivedMillis
                                                alTooltipData.add(tooltipItem)

                                                applyVehicleInfo(tooltipItem.vehiclestatus!!, tooltipItem.vehicletype!!)

                                                showTooltip(tooltipItem)
                                            }
                                        }

                                        // Animation needs at least two queued fixes, one to start
                                        // from and one to move to.
                                        if (alTooltipData.size > 1 && isRefreshEnabled) {
                                            // The queue must hold an entry after nextIndex.
                                            // Otherwise the latest fix is shown in place without
                                            // animating.
                                            if (alTooltipData.size > nextIndex + 1) {
                                                setActiveTab(0)
                                                // This check already guarantees at least two
                                                // entries, so raising nextIndex from 0 to 1 stays in
                                                // range.
                                                if (nextIndex == 0) {
                                                    nextIndex = nextIndex + 1
                                                }
                                                alDummyLatLng = Utils.getIntermediatePoints(
                                                    alTooltipData[prevIndex].position,
                                                    alTooltipData[nextIndex].position
                                                )

                                                // Each hop between two queued fixes is meant to take
                                                // about 10 seconds. The time is split over the
                                                // intermediate points, so 50 points give a 200 ms
                                                // step. An empty point list would divide by zero and
                                                // end up in the catch below.
                                                animationDelay = 10000 / alDummyLatLng.size

                                                // Integer division makes this true only with 3 or
                                                // more points (10000 / 3 = 3333). One point gives
                                                // 10000 and two points give exactly 5000, so neither
                                                // refreshes the tooltip here.
                                                if (animationDelay < 5000) {
                                                    // the next point's status is shown only when it is running
                                                    val status = if (alTooltipData[nextIndex].vehiclestatus.equals("RUNNING", ignoreCase = true))
                                                        alTooltipData[nextIndex].vehiclestatus
                                                    else
                                                        "RUNNING"
                                                    showTooltip(tooltipItem)
                                                    applyVehicleInfo(status, tooltipItem.vehicletype!!)
                                                }
                                                // The ticker starts only while the step is above 1
                                                // ms, which means fewer than 5000 intermediate
                                                // points (10000 / 5001 = 1).
                                                if (animationDelay > 1) {
                                                    if (isAutoCenter()) {
                                                        // If the map is not available, zoom 15.6 is used so
                                                        // the camera still moves.
                                                        animateCamera(
                                                            alTooltipData[prevIndex].position,
                                                            GeoMath.heading(
                                                                alTooltipData[prevIndex].position,
                                                                alTooltipData[nextIndex].position
                                                            ).toFloat(),
                                                            getGoogleMap()?.cameraPosition?.zoom ?: 15.6f
                                                        )
                                                    }
                                                    showDetails = false
                                                    startTickerFrom(animationDelay)
                                                }
                                            } else {
                                                showTooltip(tooltipItem)
                                                applyVehicleInfo(tooltipItem.vehiclestatus!!, tooltipItem.vehicletype!!)
                                            }
                                        }

                                    } else {

                                        // When not animating, the fix is still queued and drawn as
                                        // a route segment, and the marker jumps straight to it.
                                        alTooltipData.add(tooltipItem)
                                        addRouteSegment(tooltipItem)

                                        removeMarker(marker)

                                        // The old marker is removed first so only one vehicle
                                        // marker is on the map. Non-rotating vehicle types always
                                        // get a rotation of 0.
                                        marker = addMarker(
                                            tooltipItem.position!!, imageHelper.getVehicleIcon(
                                                tooltipItem.vehicletype, tooltipItem.vehiclestatus
                                            ),
                                            0.5f, 0.5f, if (Utils.isNonRotatingType(tooltipItem.vehicletype))
                                                0.0f
                                            else
                                                tooltipItem.angle.toFloat()
                                        )

                                        showTooltip(tooltipItem)

                                        // The camera follows only when the user has not touched
                                        // the map and the vehicle has left the visible region.
                                        if (!isMapTouched()) {
                                            if (!isInVisibleRegion(tooltipItem.position)) {
                                                moveCamera(tooltipItem.position)
                                                // The centred position is recorded only on this
                                                // tracking path and not in the non-tracking branch
                                                // below.
                                                lastCenteredPosition = tooltipItem.position
                                            }
                                        }
                                    }
                                } else {

                                    removeMarker(marker)

                                    marker = addMarker(
                                        tooltipItem.position!!, imageHelper.getVehicleIcon(
                                            tooltipItem.vehicletype, tooltipItem.vehiclestatus
                                        ),
                                        0.5f, 0.5f, if (Utils.isNonRotatingType(tooltipItem.vehicletype))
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
                    // Any exception in this callback lands here, including a null position, status
                    // or type hit by !!. Fields assigned before the failure keep their new values.
                    e.printStackTrace()
                    this@SingleVehicleActivity.showMessage("Error in Tooltip")
                }
            }
        })
    }

    private fun setupBottomSheet() {
        try {
            // This throws if the view has no BottomSheetBehavior. The catch below then leaves
            // bottomSheetTooltip uninitialized.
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

                            // Until a vehicle position exists there is nothing to pad or centre
                            // on.
                            if (vehicleLatLng == null) return
                            // Bottom padding equals the sheet height minus its handle, so the
                            // vehicle is centred in the part of the map the sheet leaves
                            // uncovered.
                            setMapPadding(
                                0,
                                0,
                                0,
                                binding.panelTooltip.sheetTootltip.height - binding.panelTooltip.layoutHandle.height
                            )
                            // Padding is still applied, but the camera is not moved once the user
                            // has touched the map.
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
                            // When collapsed, only the header covers the map, so the padding
                            // shrinks to the header height.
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

                override fun onSlide(p0: View, slideOffset: Float) {
                }
            })
            // A peek height of 0 hides the sheet completely while it is collapsed.
            bottomSheetTooltip.setPeekHeight(0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun onFollowToggleClick(view: View) {
        if (driverPanelShown) {
            driverPanelShown = false
            setMyLocationEnabled(false)
            // Turning follow off requires lastPosition to be set, otherwise the !! throws.
            focusOn(lastPosition!!)
        } else {
            driverPanelShown = true
            setMyLocationEnabled(true)
            checkLocationPermission()
        }
    }

    private fun onShowMyLocationClick(view: View) {
        driverPanelShown = true
        setMyLocationEnabled(true)
        checkLocationPermission()
    }

    private fun onMobileNumberSelected(
        mobileNumber: Array<String>,
        dialog: DialogInterface,
        which: Int
    ) {
        val alertDialog = dialog as AlertDialog
        // A row must be checked before this runs. With none checked, the position is -1 and
        // indexing the array throws.
        val selectedMobileNumber = mobileNumber[alertDialog.listView.checkedItemPosition]
        this@SingleVehicleActivity.dialPhone(selectedMobileNumber)
        dialog.dismiss()
    }
}
