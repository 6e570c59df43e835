/*
 * Stateless factory for values that are completed before any caller gets them.
 */
package unnamed

object SharedDeferredFactory {

    /**
     * Creates a job and completes it right away.
     */
    fun createDeferred(): kotlinx.coroutines.q {
        return kotlinx.coroutines.s.b().apply { complete() }
    }
}
