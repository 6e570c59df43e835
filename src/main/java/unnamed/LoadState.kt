/*
 * The loading states: idle, ready, loading, or failed with a throwable.
 */
package unnamed

sealed interface LoadState {

    object Idle : LoadState

    object Ready : LoadState

    object Loading : LoadState

    data class FailedWithException(val throwable: Throwable) : LoadState

}
