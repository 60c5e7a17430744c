/*
 * Builds a flat JSON object whose values are all strings: of("id" to 7) gives {"id":"7"}. A null
 * value becomes JSON null.
 */
package api

import com.google.gson.JsonObject

/**
 * Builds the JSON body of a request from name/value pairs.
 */
object ApiPayload {
    fun of(vararg pairs: Pair<String, Any?>): JsonObject {
        val payload = JsonObject()
        for ((name, value) in pairs) {
            payload.addProperty(name, value?.toString())
        }
        return payload
    }
}
