/*
 * Creates a ThreadLocal whose value starts as null in every thread; typeInfo is not used.
 */
package unnamed

@kotlin.Suppress("UNUSED_PARAMETER")
internal fun <T> newThreadLocal(typeInfo: ioe): ThreadLocal<T?> {
    return ThreadLocal()
}
