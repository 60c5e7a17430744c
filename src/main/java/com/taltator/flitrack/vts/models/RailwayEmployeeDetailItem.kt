package com.taltator.flitrack.vts.models

/** Where a railway employee was at a time. */
data class RailwayEmployeeDetailItem(
    var time: String = "",
    var location: String = ""
)
