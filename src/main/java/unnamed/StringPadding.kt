/*
 * Left padding of text to a length.
 */
package unnamed

object StringPadding {
    fun padStart(text: String, length: Int, padChar: Char): String = text.padStart(length, padChar)
}
