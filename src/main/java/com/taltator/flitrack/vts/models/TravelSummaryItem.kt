package com.taltator.flitrack.vts.models

/** One vehicle's travel over a date range: where it started and ended, odometer, distance, time per status, alerts and speeds. */
data class TravelSummaryItem(
    var vehicleNumber: String = "",
    var company: String = "",
    var startLocation: String = "",
    var endLocation: String = "",
    var startOdometer: String = "",
    var endOdometer: String = "",
    var distance: String = "",
    var running: String = "",
    var idle: String = "",
    var stop: String = "",
    var inactive: String = "",
    var alerts: String = "",
    var maxSpeed: String = "",
    var avgSpeed: String = ""
)
