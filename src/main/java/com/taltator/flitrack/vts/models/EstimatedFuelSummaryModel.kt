package com.taltator.flitrack.vts.models

/** One vehicle's distance over a date range and the fuel it is estimated to have used. */
data class EstimatedFuelSummaryModel(
    var vehicleId: String = "",
    var vehicleNumber: String = "",
    var distance: String = "",
    var estimatedFuel: String = ""
)
