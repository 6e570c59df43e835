/*
 * Told when an upload fails.
 */
package unnamed

fun interface UploadErrorHandler {
    fun onError(message: String, e: Throwable)
}
