/*
 * Sealed result of a server request: Success with its data, or Failure whose message defaults to
 * the exception's message, which may be null.
 */
package network

/**
 * The outcome of a server request as the screens observe it: its data, or the failure with the
 * exception that caused it and a message to show.
 */
sealed class Resource<out T> {
    data class Success<out T>(val data: T) : Resource<T>()

    data class Failure(val exception: Throwable, val message: String? = exception.message) : Resource<Nothing>()
}
