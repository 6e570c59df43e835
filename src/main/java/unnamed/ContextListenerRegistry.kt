/*
 * Holds the current Android Context and notifies listeners whenever setContext stores one. A
 * listener added while a context exists is called immediately.
 */
package unnamed

import android.content.Context
import java.util.concurrent.CopyOnWriteArraySet

class ContextListenerRegistry {
    @Volatile
    private var context: Context? = null

    private val listeners = CopyOnWriteArraySet<ContextListener>()

    @Synchronized
    fun addListener(listener: ContextListener) {
        context?.let { listener.onContextAvailable(it) }
        listeners.add(listener)
    }

    fun removeListener(listener: ContextListener) {
        listeners.remove(listener)
    }

    fun getContext(): Context? = context

    @Synchronized
    fun setContext(context: Context) {
        this.context = context
        listeners.forEach { it.onContextAvailable(context) }
    }

    fun clearContext() {
        // Clearing notifies no one. Listeners added afterwards simply get no immediate callback.
        context = null
    }
}
