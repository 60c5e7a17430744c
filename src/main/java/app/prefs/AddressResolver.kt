/*
 * Turns a latitude and longitude into one address string by a blocking HTTP request, with a single
 * OkHttpClient shared by all calls.
 */
package app.prefs

import com.google.gson.JsonParser
import okhttp3.OkHttpClient
import okhttp3.Request
import java.util.Locale

/** Looks up the street address of a position with Google's geocoding service. */
object AddressResolver {
    private val client = OkHttpClient()

    /** The address at [lat], [lon], or [fallback] when the service gives none. Blocks: call it off the main thread. */
    fun resolve(key: String, lat: Double, lon: Double, fallback: String): String = try {
        // Locale.ENGLISH keeps the decimal point: 12.5 becomes 12.500000, not 12,500000, which
        // would clash with the comma between lat and lon.
        val url = String.format(Locale.ENGLISH, "https://maps.googleapis.com/maps/api/geocode/json?latlng=%f,%f&key=%s", lat, lon, key)
        client.newCall(Request.Builder().url(url).build()).execute().use { response ->
            val results = JsonParser.parseString(response.body()!!.string()).asJsonObject.getAsJsonArray("results")
            if (results != null && results.size() > 0) results[0].asJsonObject.get("formatted_address").asString else fallback
        }
    } catch (e: Exception) {
        // Any failure, whether network, a null body, a missing field or unexpected JSON, gives the
        // fallback instead of an exception.
        fallback
    }
}
