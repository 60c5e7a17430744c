package com.taltator.flitrack.vts.models

import java.io.Serializable

/** The vehicle a live-tracking screen is opened for (passed as an intent extra). */
data class LiveTrackingItem(
    var vehicleId: Int = 0,
    var vehicleNumber: String? = null,
    var vehicleType: String? = null,
    var lat: Double? = null,
    var lon: Double? = null,
    var dEVICE_ID: String? = null
) : Serializable
