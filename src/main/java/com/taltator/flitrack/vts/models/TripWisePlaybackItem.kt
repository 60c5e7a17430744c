package com.taltator.flitrack.vts.models

/** A vehicle's track over a time span, point by point, for its playback. */
data class TripWisePlaybackItem(
    var points: ArrayList<Point> = ArrayList()
) {
    /** Where the vehicle was at a time, how fast, and whether it stopped there (minutes) or raised an alert. */
    data class Point(
        var lat: Double = 0.0,
        var lon: Double = 0.0,
        var time: String = "",
        var speed: String = "",
        var location: String = "",
        var stopMinutes: Int = 0,
        var alert: String = ""
    )
}
