package com.taltator.flitrack.vts.models

/** A remembered login offered as a suggestion on the login screen. */
data class AutoCorrectItem(
    var userName: String? = null,
    var password: String? = null
)
