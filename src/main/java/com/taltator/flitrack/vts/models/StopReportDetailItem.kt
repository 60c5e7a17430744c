package com.taltator.flitrack.vts.models

/** One stop of a vehicle: when, how long and where. */
data class StopReportDetailItem(
    var startTime: String = "",
    var endTime: String = "",
    var duration: String = "",
    var location: String = ""
)
