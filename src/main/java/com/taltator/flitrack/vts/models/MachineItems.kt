package com.taltator.flitrack.vts.models

/** One machine's work over a date range: hours worked and distance. */
data class MachineItems(
    var vehicleNumber: String = "",
    var workingHours: String = "",
    var distance: String = ""
)
