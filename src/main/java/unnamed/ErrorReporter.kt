/*
 * Declares a sink for throwables and named events, whose companion object implements it by
 * forwarding every call to an optional delegate.
 */
package unnamed

interface ErrorReporter {
    fun reportThrowable(
        throwable: Throwable,
        message: String? = null
    )

    fun reportEvent(
        event: String,
        attributes: Map<String, Any>?
    )

    companion object : ErrorReporter {
        val INSTANCE: ErrorReporter get() = this

        fun report(throwable: Throwable) {
            android.util.Log.w("ErrorReporter", throwable)
            reportThrowable(throwable)
        }


        // While null, both companion methods drop their calls silently.
        private var delegate: ErrorReporter? = null

        override fun reportThrowable(throwable: Throwable, message: String?) {
            delegate?.reportThrowable(throwable, message)
        }

        override fun reportEvent(event: String, attributes: Map<String, Any>?) {
            delegate?.reportEvent(event, attributes)
        }
    }
}
