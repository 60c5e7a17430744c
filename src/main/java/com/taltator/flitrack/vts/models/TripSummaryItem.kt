package com.taltator.flitrack.vts.models

/** One trip of a vehicle: when and where it started and ended, odometer, distance, time per status, alerts and speeds. */
data class TripSummaryItem(
    var vehicleId: Int = 0,
    var tripNo: String = "",
    var vehicleNumber: String = "",
    var date: String = "",
    var driver: String = "",
    var startTime: String = "",
    var endTime: String = "",
    var startLocation: String = "",
    var endLocation: String = "",
    var startOdometer: String = "",
    var endOdometer: String = "",
    var distance: String = "",
    var running: String = "",
    var idle: String = "",
    var stop: String = "",
    var alerts: String = "",
    var maxSpeed: String = "",
    var avgSpeed: String = "",
    var overSpeed: String = ""
)
