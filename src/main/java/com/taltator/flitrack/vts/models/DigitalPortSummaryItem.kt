package com.taltator.flitrack.vts.models

/** One port of a vehicle over a date range: how often and how long it was on. */
data class DigitalPortSummaryItem(
    var vehicleId: String = "",
    var vehicleNumber: String = "",
    var propertyId: String = "",
    var onCount: String = "",
    var onDuration: String = ""
)
