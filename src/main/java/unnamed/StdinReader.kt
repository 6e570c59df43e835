/*
 * Reads standard input as text in the default charset through StreamUtils.readText; readStdinText
 * only delegates.
 */
package unnamed

import java.io.IOException
import java.nio.charset.Charset

object StdinReader {
    @JvmStatic
    @Throws(IOException::class)
    fun readStdin(): String = StreamUtils.readText(System.`in`, Charset.defaultCharset())

    @JvmStatic
    @Throws(IOException::class)
    fun readStdinText(): String = readStdin()
}
