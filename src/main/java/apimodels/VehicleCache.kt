package apimodels

/**
 * Vehicle data kept between screens, by vehicle id. MainActivity clears it when the map zoom is
 * reset. Placeholder: the live-tracking screens that fill it come with their own issue.
 */
object VehicleCache {
    private val vehicles = HashMap<String, Any>()

    fun clear() {
        vehicles.clear()
    }
}
