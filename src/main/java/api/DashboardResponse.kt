package api

import com.google.gson.JsonObject

/**
 * The untyped answer of the form-posted operations: `result` is the status word and each entry of
 * `data` a JSON object whose keys depend on the operation.
 */
data class DashboardResponse(
    var result: String? = null,
    var data: ArrayList<JsonObject>? = null,
    var message: String? = null,
    var localMessage: String? = null,
    var language: String? = null
)
