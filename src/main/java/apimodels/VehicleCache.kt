/*
 * A process-wide map from vehicle id to any value. Only clear is exposed.
 */
package apimodels

/**
 * Vehicle data kept between screens, by vehicle id. MainActivity clears it when the map zoom is
 * reset. Nothing in this build fills it.
 */
object VehicleCache {
    private val vehicles = HashMap<String, Any>()

    fun clear() {
        vehicles.clear()
    }
}
