/*
 * A name as an argument of a format string: as it is.
 */
package unnamed

@Suppress("UNUSED_PARAMETER")
fun String.toFormatArgument(format: String): String = this
