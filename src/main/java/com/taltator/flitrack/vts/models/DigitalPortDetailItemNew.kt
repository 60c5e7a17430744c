package com.taltator.flitrack.vts.models

/** One time a port was on. */
data class DigitalPortDetailItemNew(
    var onTime: String = "",
    var offTime: String = "",
    var duration: String = ""
)
