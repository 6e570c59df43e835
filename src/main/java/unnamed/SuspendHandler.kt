/*
 * Declares a generic callback that consumes one value inside a coroutine.
 */
package unnamed

interface SuspendHandler<T> {
    suspend fun handle(value: T)
}
