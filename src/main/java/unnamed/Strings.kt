/*
 * Reads Dart's "initialize" argument: a map whose keys are the setting names, as strings.
 */
package unnamed

object Strings {
    fun of(arguments: Any?): Map<String, Any?> {
        val map = arguments as? Map<*, *> ?: throw IllegalArgumentException("initialize takes a map, got $arguments")
        return map.entries.associate { (name, value) -> name as String to value }
    }
}
