package com.taltator.flitrack.vts.models

/** One vehicle's stops over a date range: how many and how long in all. */
data class StoppageSummaryItem(
    var vehicleId: String = "",
    var vehicleNumber: String = "",
    var stops: String = "",
    var duration: String = ""
)
