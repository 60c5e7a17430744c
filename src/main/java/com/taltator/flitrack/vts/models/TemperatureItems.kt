package com.taltator.flitrack.vts.models

/** One temperature-sensor row of the vehicle tooltip. */
data class TemperatureItems(
    var temperature: String,
    var prob: String,
    var unit: String,
    var battery: String,
    var battery_port: String,
    var bleVoltage: String
)
