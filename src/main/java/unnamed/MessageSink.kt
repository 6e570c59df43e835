/*
 * Logging contract with plain, error and data-carrying variants, where the data may be null.
 */
package unnamed

interface MessageSink {
    fun log(message: String)
    fun logError(message: String)
    fun logWithData(message: String, data: Any?)
}
