package com.taltator.flitrack.vts.models

/** One trip's distance and estimated fuel. */
data class EstimatedFuelDetailModel(
    var date: String = "",
    var distance: String = "",
    var estimatedFuel: String = ""
)
