package com.taltator.flitrack.vts.models

import java.io.Serializable

/**
 * A vehicle on the map: the one a live-tracking screen is opened for (passed as an intent extra),
 * or one nearby, with its distance; the live filter reads its ignition ("ON", "OFF") and alerts.
 */
data class LiveTrackingItem(
    var vehicleId: Int = 0,
    var vehicleNumber: String? = null,
    var vehicleType: String? = null,
    var lat: Double? = null,
    var lon: Double? = null,
    var dEVICE_ID: String? = null,
    var distance: String? = null,
    var ignition: String? = null,
    var alerts: Int = 0
) : Serializable
