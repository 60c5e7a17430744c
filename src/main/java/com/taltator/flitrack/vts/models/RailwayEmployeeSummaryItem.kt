package com.taltator.flitrack.vts.models

/** One railway employee's (tracker's) distance and first and last sighting over a date range. */
data class RailwayEmployeeSummaryItem(
    var vehicleId: String = "",
    var vehicleNumber: String = "",
    var distance: String = "",
    var firstSeen: String = "",
    var lastSeen: String = ""
)
