/*
 * Returns true when any character of the string fails the private isAscii check below.
 */
package unnamed

fun containsNonAscii(s: String) = s.any {
    !it.isAscii()
}

// True only for ASCII characters
private fun Char.isAscii(): Boolean {
    return code < 0x80
}
