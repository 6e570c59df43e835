/*
 * A method call's arguments as a map; a call without a map reads as an empty one.
 */
package unnamed

import io.flutter.plugin.common.MethodCall

object ArgumentsReader {
    fun arguments(call: MethodCall): Map<*, *> = call.arguments as? Map<*, *> ?: emptyMap<Any, Any>()
}
