/*
 * Coroutine Job that also accepts JobListener registrations.
 */
package unnamed

import kotlinx.coroutines.Job

public interface ListenerJob : Job {
    public fun addListener(listener: JobListener)
}
