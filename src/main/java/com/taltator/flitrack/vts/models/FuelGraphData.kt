package com.taltator.flitrack.vts.models

/** A vehicle's fuel level at a time. */
data class FuelGraphData(
    var time: String = "",
    var litres: String = ""
)
