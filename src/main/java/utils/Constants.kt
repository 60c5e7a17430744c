/*
 * Shared constants: the screen tags that MainActivity matches against drawer titles, the map from
 * server-granted screen ids to those tags, the single-vehicle screen's action keys, broadcast
 * names, and a mutable global list of picked vehicle numbers. The map is a LinkedHashMap, so it is
 * iterated in insertion order. For example, a user granted only 1217 and 1201 whose default screen
 * is not held starts on Travel Summary, because 1201 is listed first.
 */
package utils

/**
 * Screen ids, screen tags and keys shared by MainActivity and the screens it opens.
 *
 * MainActivity uses each value of ALL_SCREEN_IDS_HASHTABLE both as a drawer title (compared with
 * the localized R.string title) and as the fragment tag it passes to showScreen, so every tag
 * below is the default-language text of its screen's R.string title.
 */
object Constants {
    /**
     * Editing a tag's text without changing its R.string default breaks the drawer's title match.
     */
    const val userDashBoardRPT = "Dashboard"
    const val vehicleLiveTrackingRPT = "Live Tracking"
    const val user_vehicleStatus = "Vehicle Status"
    const val sumRptOfVehicle = "Travel Summary"
    const val tripSUMRpt = "Trip Summary"
    const val tripDetailRpt = "Daily Travel Detail"
    const val stoppageRPT = "Stoppage Summary"
    const val disSUMRpt = "Distance Summary"
    const val alertRPT = "Alert"
    const val supportTicketListsRPT = "Support"
    /**
     * systemLogRPT, and further down vehicleExpiryRPT and vendorExpiryPopupScreen, are values in
     * no entry of ALL_SCREEN_IDS_HASHTABLE, so no granted id reaches them through that map.
     */
    const val systemLogRPT = "System Log"
    const val deviceListRPT = "GPS Device"
    /**
     * Its text, Fuel Graph, is what id 1205 maps to; the fuel graph request sends the same 1205.
     */
    const val fuelEconomyRPT = "Fuel Graph"
    const val weaponTrackingRPT = "Weapon Tracking"
    const val rfidReportRPT = "RFID Report"
    const val temperatureRPT = "Temperature Report"
    const val machineSummaryRPT = "Machine Summary"
    const val digitalPortSummaryRPT = "Digital Port Summary"
    const val railWayMgmntRPT = "Railway Employee Report"
    const val patrolManReportRPT = "Patrol Man Report"
    /**
     * The text differs from the constant's name; matching uses only the text.
     */
    const val avrgFuelReportRPT = "Estimate Fuel"
    const val geoFenceSumRpt = "Geofence Trip Summary"
    const val vehicleExpiryRPT = "Vehicle Expiry"
    const val vendorExpiryPopupScreen = "Announcement"
    const val fuelReportRPT = "Fuel Summary"
    const val GPR_WorkSummaryReport = "Work Hour Summary"

    /** Intent extra: open the announcement screen. */
    const val isOpenStoppageReport = "isOpenStoppageReport"

    /** Argument of the vehicle-expiry screen: which expiry filter to apply. */
    const val expiryFilterKey = "expiryFilterKey"

    /**
     * Screen id (as the server grants it) to screen tag, in drawer order. The first one the user
     * holds is the home screen when the user's default screen is not held. "1228" (distance
     * summary) is granted on top of these and handled by the drawer itself.
     */
    val ALL_SCREEN_IDS_HASHTABLE: LinkedHashMap<String, String> = linkedMapOf(
        "1200" to userDashBoardRPT,
        "1475" to vehicleLiveTrackingRPT,
        "1476" to weaponTrackingRPT,
        "1243" to user_vehicleStatus,
        "1201" to sumRptOfVehicle,
        "1202" to tripSUMRpt,
        "1203" to tripDetailRpt,
        "1217" to stoppageRPT,
        "1212" to alertRPT,
        "1213" to rfidReportRPT,
        "1204" to deviceListRPT,
        "1205" to fuelEconomyRPT,
        "1447" to fuelReportRPT,
        "1206" to avrgFuelReportRPT,
        "1611" to temperatureRPT,
        "1207" to digitalPortSummaryRPT,
        "1208" to geoFenceSumRpt,
        "1209" to GPR_WorkSummaryReport,
        "1214" to machineSummaryRPT,
        "1215" to railWayMgmntRPT,
        "1216" to patrolManReportRPT,
        "1210" to supportTicketListsRPT
    )

    /** What the single-vehicle screen's shortcuts and sensor requests open or ask for. */
    const val LIVE_TRACK = "LIVE_TRACK"
    /**
     * The values of these action keys equal their names. DISTANCE_SUMMARY is distinct from the
     * Distance Summary screen tag, so the two never compare equal.
     */
    const val DISTANCE_SUMMARY = "DISTANCE_SUMMARY"
    const val PLAYBACK_BY_NAME = "PLAYBACK_BY_NAME"
    const val TRAVEL_REPORT = "TRAVEL_REPORT"
    const val SENSORS = "SENSORS"

    /** Local broadcast of the live filter the single-vehicle screen sets. */
    const val LIVE_FILTER = "com.taltator.gpstrackindia.LIVE_FILTER"

    /** Local broadcast of a picked alarm, and its extra: the alarm's id. */
    const val ALARM_ID = "alarmId"

    /** Vehicle numbers picked for the report screens. */
    var arrSelVehicleNo: ArrayList<String> = ArrayList()
}
