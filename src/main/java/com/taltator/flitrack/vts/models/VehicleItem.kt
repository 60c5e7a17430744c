package com.taltator.flitrack.vts.models

/** One of the user's vehicles, as the vehicle picker lists it. */
data class VehicleItem(
    var vehicleId: String = "",
    var vehicleNumber: String = ""
)
