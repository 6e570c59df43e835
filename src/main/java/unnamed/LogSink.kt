/*
 * Forwards each log line to the writer that PaymentLogging provides, looked up again on every
 * call.
 */
package unnamed

class LogSink : LogWriter {
    override fun log(value: String) {
        PaymentLogging.instance.writer().log(value)
    }
}
