/*
 * Reads the property and turns an uninitialized access into takeon.throwIllegalArgument with
 * "<name> required".
 */
package unnamed

internal fun <T> ReadableProperty<out T>.getRequired(): T =
    try {
        get()
    } catch (ex: UninitializedPropertyAccessException) {
        takeon.throwIllegalArgument("$name required")
    }
