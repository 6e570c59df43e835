/*
 * Coroutine scope on the provider's dispatcher. Its job is cancelled when the profile-removed
 * dispatcher calls back, which stops every coroutine launched in this scope.
 */
package unnamed

import com.yandex.messaging.internal.authorized.ProfileRemovedDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

class ProfileRemovedScope(
    dispatchers: DispatcherProvider,
    profileRemovedDispatcher: ProfileRemovedDispatcher
) : CoroutineScope {

    private val job = kotlinx.coroutines.Job()

    override val coroutineContext: CoroutineContext = dispatchers.dispatcher() + job

    init {
        // Registered during init, so cancellation is wired from construction on. Nothing here
        // removes the listener.
        profileRemovedDispatcher.addListener(this::cancelJob)
    }

    private fun cancelJob() {
        job.cancel()
    }
}
