package com.taltator.flitrack.vts.models

/** One patrol man's day: distance, top speed and the exception found. */
data class PatrolManReportItem(
    var vehicleNumber: String = "",
    var distance: String = "",
    var maxSpeed: String = "",
    var exception: String = ""
)
