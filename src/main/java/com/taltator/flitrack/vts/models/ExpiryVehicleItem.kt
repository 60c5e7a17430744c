package com.taltator.flitrack.vts.models

/** A vehicle and the day its subscription expires. */
data class ExpiryVehicleItem(
    var vehicleNumber: String = "",
    var expiryDate: String = ""
)
