/*
 * Reads a whole stream as UTF-8 text and closes it.
 */
package unnamed

import java.io.InputStream

object StreamReader {
    fun readText(stream: InputStream): String = stream.bufferedReader().use { it.readText() }
}
