// Stand-in for io.appmetrica.analytics.plugins.StackTraceItem (AppMetrica SDK): one frame of a
// plugin error, kept as given.
package io.appmetrica.analytics.plugins

data class StackTraceItem(val className: String?, val methodName: String?, val line: Int?, val fileName: String?) {
    class Builder {
        private var className: String? = null
        private var methodName: String? = null
        private var line: Int? = null
        private var fileName: String? = null

        fun withClassName(className: String?) = apply { this.className = className }
        fun withMethodName(methodName: String?) = apply { this.methodName = methodName }
        fun withLine(line: Int?) = apply { this.line = line }
        fun withFileName(fileName: String?) = apply { this.fileName = fileName }
        fun build() = StackTraceItem(className, methodName, line, fileName)
    }
}
