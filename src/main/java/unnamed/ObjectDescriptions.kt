/*
 * Builds short debug strings for any object: its simple class name, its identity hash in hex, or a
 * continuation label.
 */
package unnamed

import kotlin.coroutines.Continuation

object ObjectDescriptions {
    @JvmStatic
    fun getSimpleClassName(obj: Any): String {
        return obj::class.java.simpleName
    }

    @JvmStatic
    fun identityHashHex(obj: Any): String {
        return Integer.toHexString(System.identityHashCode(obj))
    }

    @JvmStatic
    fun describe(continuation: Continuation<*>): String {
        if (continuation is DispatchedContinuation) {
            return continuation.toString()
        } else {
            // Interpolation calls toString, which may throw. Only then does the fallback use the
            // full class name.
            return runCatching { "$continuation@${identityHashHex(continuation)}" }
                .getOrNull() ?: "${continuation::class.java.name}@${identityHashHex(continuation)}"
        }
    }
}
