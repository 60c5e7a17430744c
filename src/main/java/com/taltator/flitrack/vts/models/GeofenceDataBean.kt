/*
 * Plain mutable fields with defaults for every value, so a geofence can be built with no arguments
 * and an absent colour stays an empty string.
 */
package com.taltator.flitrack.vts.models

/**
 * A geofence as the server sends it and as it is kept in preferences (JSON): its type (1 is drawn
 * in red shades), radius, name, outline points and optional colours ("" means the default).
 */
data class GeofenceDataBean(
    var geotype: Int = 0,
    var region: Double = 0.0,
    var geoname: String = "",
    var geopoint: ArrayList<GeoPoint> = ArrayList(),
    var fillColor: String = "",
    var strokeColor: String = ""
) {
    /**
     * One outline vertex; lat and lon read 0.0 when not set.
     */
    data class GeoPoint(
        var lat: Double = 0.0,
        var lon: Double = 0.0
    )
}
