// Stream helpers: readText reads a stream to its end as text in the given charset.
package unnamed

import java.io.InputStream
import java.nio.charset.Charset

object StreamUtils {
    @JvmStatic
    fun readText(stream: InputStream, charset: Charset): String = stream.reader(charset).readText()
}
