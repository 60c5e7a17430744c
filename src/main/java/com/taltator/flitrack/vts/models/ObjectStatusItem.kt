package com.taltator.flitrack.vts.models

/** One vehicle row of the status list: its state, position, port readings and expiry. */
data class ObjectStatusItem(
    var vehicleId: String = "",
    var vehicleNumber: String = "",
    var vehicleType: String = "",
    var vehicleStatus: String = "",
    var isExpire: Boolean = false,
    var expireDayCount: String = "",
    var dataReceiveTime: String = "",
    var location: String = "",
    var isGoogleAddressCollected: Boolean = false,
    var lat: String = "",
    var lon: String = "",
    var speed: String = "",
    var temperature: String = "",
    var temperatureUnit: String = "",
    var ignPort: String = "",
    var gpsPort: String = "",
    var fuelPort: String = "",
    var acPort: String = "",
    var doorPort: String = "",
    var pwrPort: String = "",
    var internalbatteryvoltage: String = "",
    var externalBatteryVoltage: String = "",
    var internalBatteryPercentage: String = ""
)
