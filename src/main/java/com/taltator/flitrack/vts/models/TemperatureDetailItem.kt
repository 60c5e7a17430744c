package com.taltator.flitrack.vts.models

/** One temperature reading. */
data class TemperatureDetailItem(
    var time: String = "",
    var temperature: String = ""
)
