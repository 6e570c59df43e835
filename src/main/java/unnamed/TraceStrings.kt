/*
 * A throwable's stack trace as text, for error states sent to Dart.
 */
package unnamed

fun Throwable.toTraceString(): String = stackTraceToString()
