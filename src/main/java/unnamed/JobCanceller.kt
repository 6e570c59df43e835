/*
 * Adapts a coroutine Job to Cancellable, so cancel cancels that job.
 */
package unnamed

import kotlinx.coroutines.Job

class JobCanceller(
    private val job: Job
) : Cancellable {
    override fun cancel() {
        job.cancel()
    }
}
