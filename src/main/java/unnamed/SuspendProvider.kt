/*
 * Declares a provider whose value comes from a suspending fetch, so callers need a coroutine.
 */
package unnamed

interface SuspendProvider<T> : ProviderBase {
    suspend fun fetch(): T
}
