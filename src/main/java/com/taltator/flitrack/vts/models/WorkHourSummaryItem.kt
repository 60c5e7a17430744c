package com.taltator.flitrack.vts.models

/** One vehicle's work hours over a date range. */
data class WorkHourSummaryItem(
    var vehicleId: String = "",
    var vehicleNumber: String = "",
    var workHours: String = ""
)
