// Makes the marker frame that stack-trace recovery puts between recovered traces.
package unnamed

class StackTraceElementFactory {
    fun create(): StackTraceElement = StackTraceElement("\b\b\b(Coroutine boundary", "\b", "\b", -1)
}
