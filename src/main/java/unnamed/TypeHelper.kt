/*
 * Checks that a converted JSON value has the type a field expects.
 */
package unnamed

fun interface TypeHelper<T> {
    fun isTypeValid(value: Any): Boolean
}

val TYPE_HELPER_COLOR = TypeHelper<Int> { it is Int }
