package com.taltator.flitrack.vts.models

/** One fuel fill or drain: when, how much and where. */
data class FuelEventDetailItem(
    var time: String = "",
    var type: String = "",
    var litres: String = "",
    var location: String = ""
)
