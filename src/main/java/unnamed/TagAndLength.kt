/*
 * An EMV tag (its bytes as a number, e.g. 0x9F37) and the length of the value a card asks for.
 */
package unnamed

data class TagAndLength(private val tag: Int, private val length: Int) {
    fun tag() = tag

    fun length() = length
}
