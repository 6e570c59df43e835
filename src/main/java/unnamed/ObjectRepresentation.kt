/*
 * Leading whitespace is ignored, so "  {" counts; the content is not parsed.
 */
package unnamed

fun String.isObjectRepresentation() = trim().startsWith("{")
