/*
 * Covariant source of T values that a caller reads by suspending in collect with a SuspendHandler.
 */
package unnamed

typealias SuspendingFlow<T> = kotlinx.coroutines.flow.Flow<T>
