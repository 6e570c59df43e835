// Stand-in for io.appmetrica.analytics.plugins.PluginErrorDetails (AppMetrica SDK): an error
// reported from a plugin, kept as given.
package io.appmetrica.analytics.plugins

/**
 * Each builder field starts as null, and build() passes all three on as set.
 */
class PluginErrorDetails private constructor(
    val message: String?,
    val exceptionClass: String?,
    val stacktrace: List<StackTraceItem>?,
) {
    class Builder {
        private var message: String? = null
        private var exceptionClass: String? = null
        private var stacktrace: List<StackTraceItem>? = null

        fun withMessage(message: String?) = apply { this.message = message }
        fun withExceptionClass(exceptionClass: String?) = apply { this.exceptionClass = exceptionClass }
        fun withStacktrace(stacktrace: List<StackTraceItem>?) = apply { this.stacktrace = stacktrace }
        fun build() = PluginErrorDetails(message, exceptionClass, stacktrace)
    }
}
