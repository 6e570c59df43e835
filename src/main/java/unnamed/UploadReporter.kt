/*
 * Where the uploader's errors are logged: the delegate last set.
 */
package unnamed

object UploadReporter {
    fun interface Delegate {
        fun logError(message: String, e: Throwable)
    }

    @Volatile
    private var delegate: Delegate? = null

    fun setDelegate(delegate: Delegate) {
        this.delegate = delegate
    }

    fun logError(message: String, e: Throwable) {
        delegate?.logError(message, e)
    }
}
