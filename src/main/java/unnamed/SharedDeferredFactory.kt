/*
 * Stateless factory for values that are completed before any caller gets them.
 */
package unnamed

object SharedDeferredFactory {

    /**
     * Creates a job and completes it right away.
     */
    fun createDeferred(): kotlinx.coroutines.CompletableDeferred<Unit> {
        return kotlinx.coroutines.CompletableDeferred<Unit>().apply { complete(Unit) }
    }
}
