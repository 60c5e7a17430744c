/*
 * Two distinct integer ids, one per map library, for choosing which library draws the maps.
 */
package utils

/** The map libraries the app can draw its maps with. */
object MapProvider {
    const val MAP_PROVIDER_GOOGLE = 1
    const val MAP_PROVIDER_OSM = 2
}
