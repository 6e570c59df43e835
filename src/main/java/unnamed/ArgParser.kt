/*
 * Reads loosely typed channel values: lists, maps and numbers (Dart ints may come as Int or Long).
 * A wrong type throws ClassCastException; a missing required value throws IllegalArgumentException.
 */
package unnamed

object ArgParser {
    fun <T> Any.asList(item: (Any?) -> T): List<T> = (this as List<*>).map(item)

    fun Any.asMap(): Map<*, *> = this as Map<*, *>

    fun Any.asInt(): Int = (this as Number).toInt()

    fun Any.asLong(): Long = (this as Number).toLong()

    fun Any.asDouble(): Double = (this as Number).toDouble()

    fun Any?.asRequiredInt(): Int = requireNotNull(this) { "Missing required argument" }.asInt()

    fun Any?.asRequiredLong(): Long = requireNotNull(this) { "Missing required argument" }.asLong()
}
