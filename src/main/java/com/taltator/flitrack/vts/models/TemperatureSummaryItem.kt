package com.taltator.flitrack.vts.models

/** One vehicle's temperature sensor over a date range: lowest, highest and average. */
data class TemperatureSummaryItem(
    var vehicleId: String = "",
    var vehicleNumber: String = "",
    var portId: String = "",
    var min: String = "",
    var max: String = "",
    var avg: String = ""
)
