package com.taltator.flitrack.vts.models

/** One stretch of a vehicle's work: its day, start, end and hours. */
data class WorkHourDetailItem(
    var date: String = "",
    var startTime: String = "",
    var endTime: String = "",
    var hours: String = ""
)
