package unnamed

import java.io.Closeable

/**
 * A closeable resource with a shared no-op instance for callers that need a placeholder.
 */
public fun interface Releasable : AutoCloseable, Closeable {

    override fun close()

    public companion object Holder {
        // A single shared instance whose close has no effect, so closing it repeatedly is
        // harmless.
        @JvmField
        public val EMPTY_RELEASABLE: Releasable = Releasable {
            // do nothing
        }
    }
}
