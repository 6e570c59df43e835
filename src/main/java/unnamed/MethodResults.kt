/*
 * Replies to a method call with what the block returns, or with an error (the exception's class
 * name and message) when the block throws.
 */
package unnamed

import io.flutter.plugin.common.MethodChannel

object MethodResults {
    fun reply(result: MethodChannel.Result, block: () -> Any?) {
        runCatching(block).fold(
            { result.success(it) },
            { result.error(it.javaClass.simpleName, it.message, null) }
        )
    }
}
