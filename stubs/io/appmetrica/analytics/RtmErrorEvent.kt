// Stand-in for io.appmetrica.analytics.RtmErrorEvent (AppMetrica SDK): an RTM error, kept as given.
package io.appmetrica.analytics

/**
 * The builder keeps the message, additional text and level; the last two default to null.
 */
class RtmErrorEvent private constructor(val message: String, val additional: String?, val errorLevel: ErrorLevel?) {
    enum class ErrorLevel { INFO, DEBUG, WARN, ERROR, FATAL }

    class Builder internal constructor(private val message: String) {
        private var additional: String? = null
        private var errorLevel: ErrorLevel? = null

        fun withAdditional(additional: String?) = apply { this.additional = additional }
        fun withErrorLevel(errorLevel: ErrorLevel?) = apply { this.errorLevel = errorLevel }
        fun build() = RtmErrorEvent(message, additional, errorLevel)
    }

    companion object {
        fun newBuilder(message: String) = Builder(message)
    }
}
