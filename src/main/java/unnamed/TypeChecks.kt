/*
 * Whether a value is an instance of a class (null is an instance of none).
 */
package unnamed

object TypeChecks {
    @JvmStatic
    fun isInstanceOf(value: Any?, clazz: Class<*>): Boolean = clazz.isInstance(value)
}
