/*
 * Reads the property and turns an uninitialized access into takeon.throwIllegalArgument with
 * "<name> required".
 */
package unnamed

import kotlin.reflect.KProperty0

internal fun <T> KProperty0<out T>.getRequired(): T =
    try {
        get()
    } catch (ex: UninitializedPropertyAccessException) {
        takeon.throwIllegalArgument("$name required")
    }
