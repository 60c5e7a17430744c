package com.taltator.flitrack.vts.models

/** One trip of a vehicle's day: when and where it started and ended and how far it went. */
data class TripListItem(
    var date: String = "",
    var startTime: String = "",
    var endTime: String = "",
    var startLocation: String = "",
    var endLocation: String = "",
    var distance: String = ""
)
