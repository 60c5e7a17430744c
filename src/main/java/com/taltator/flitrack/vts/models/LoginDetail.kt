package com.taltator.flitrack.vts.models

/** One entry of the login answer's data list. */
data class LoginDetail(
    var userId: String? = null,
    var userName: String? = null,
    var isAcceptTerms: Boolean = false,
    var isAnyVehicleExpire: Boolean = false,
    var vehicleExpireStatus: String = "",
    var isOtp: Boolean = false,
    /** The screen and feature rights the user holds, as comma-separated ids. */
    var userRights: String? = null,
    var portInfo: String? = null
)
