/*
 * Covariant source of T values that a caller reads by suspending in collect with a SuspendHandler.
 */
package unnamed

interface SuspendingFlow<out T> {
    suspend fun collect(handler: SuspendHandler<in T>)
}
