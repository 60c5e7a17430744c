package com.taltator.flitrack.vts.models

/** One choice of the add-device pickers. */
data class AddDeviceSpinnerItem(
    var name: String = ""
)
