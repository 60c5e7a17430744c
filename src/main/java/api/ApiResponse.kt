/*
 * Generic wrapper that Gson fills from an answer. Of all its fields, only isSuccess is read here.
 */
package api

/**
 * The tracking server's envelope for most answers: `result` is its status word ("SUCCESS",
 * "UPDATE", "BLOCK", …) and `data` the payload, parsed by Gson into T.
 */
data class ApiResponse<T>(
    var result: String? = null,
    var data: T? = null,
    var message: String? = null,
    var title: String? = null,
    var updateButtonText: String? = null,
    var blockButtonText: String? = null,
    var token: String? = null
) {
    /**
     * The comparison is exact and case-sensitive, so "success" or a null result counts as not
     * successful.
     */
    val isSuccess: Boolean
        get() = result == "SUCCESS"
}
