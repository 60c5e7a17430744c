package com.taltator.flitrack.vts.models

/** One visit of a vehicle to a geofence. */
data class GeofenceTripSummaryModel(
    var vehicleNumber: String = "",
    var geofence: String = "",
    var entryTime: String = "",
    var exitTime: String = "",
    var duration: String = ""
)
