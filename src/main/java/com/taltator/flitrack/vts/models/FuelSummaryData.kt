package com.taltator.flitrack.vts.models

/** A vehicle's fuel fills and drains over a date range. */
data class FuelSummaryData(
    var vehicleId: String = "",
    var vehicleNumber: String = "",
    var fills: String = "",
    var filledLitres: String = "",
    var drains: String = "",
    var drainedLitres: String = ""
)
