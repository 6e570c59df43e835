package unnamed

import java.io.Closeable
import java.io.IOException

/**
 * Only IOException is swallowed; other exceptions from close still propagate.
 */
fun Closeable.closeQuietly() {
    try {
        close()
    } catch (e: IOException) {
        // do nothing
    }
}
