/*
 * Coroutine scope on the background dispatcher, owned by a Job that a profile-removal listener
 * cancels.
 */
package unnamed

import com.yandex.messaging.internal.authorized.ProfileRemovedDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

/**
 * Creates a dedicated [CoroutineScope] for the current profile.
 * This scope will be cancelled when the profile is removed.
 */
class ProfileRemovalCoroutineScope(
    dispatchers: DispatcherProvider,
    profileRemovedDispatcher: ProfileRemovedDispatcher
) : CoroutineScope {

    private val job = Job()
    /**
     * A plain Job rather than a supervisor, so a failing child also cancels the other coroutines
     * in the scope.
     */
    override val coroutineContext: CoroutineContext = dispatchers.background() + job

    init {
        // The listener is registered at construction. Cancellation is one-way, and coroutines
        // launched afterwards start already cancelled.
        profileRemovedDispatcher.addListener { cancelJob() }
    }

    private fun cancelJob() {
        job.cancel()
    }
}
