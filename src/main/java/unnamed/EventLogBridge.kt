/*
 * Singleton that routes MapKit event logging to callbacks supplied by callers. start subscribes
 * once to the runtime EventLogging and stop unsubscribes. MapKit events arriving in onEvent go to
 * the mapkit listener and, if allowed, to the extra listener. Assert and plugin events raised
 * elsewhere are forwarded only while subscribed, and ignoredEvents filters every path.
 */
package unnamed

import com.yandex.runtime.recording.EventListener
import com.yandex.runtime.recording.EventLoggingFactory

object EventLogBridge : EventListener {
    /**
     * Blocks double subscription in start and gates the manual dispatch methods.
     */
    private var subscribed: Boolean = false
    private var onMapkitEvent: ((String, Map<String, String>) -> Unit)? = null
    private var onPluginEvent: ((String, Map<String, String>) -> Unit)? = null
    private var onAssertEvent: ((String, Map<String, String>) -> Unit)? = null
    private var onExtraEvent: ((String, Map<String, String>) -> Unit)? = null
    /**
     * Names dropped on every path, checked before allowedEvents, so a name in both sets is
     * dropped.
     */
    var ignoredEvents: Set<String> = emptySet()
    /**
     * Gates only the extra listener; while it is empty, the extra listener receives nothing.
     */
    var allowedEvents: Set<String> = emptySet()

    fun setListeners(
        mapkitListener: (String, Map<String, String>) -> Unit,
        pluginListener: (String, Map<String, String>) -> Unit,
        assertListener: (String, Map<String, String>) -> Unit,
    ) {
        onMapkitEvent = mapkitListener
        onPluginEvent = pluginListener
        onAssertEvent = assertListener
    }

    fun stop() {
        subscribed = false
        // Unsubscribes even when start was never called.
        EventLoggingFactory.getEventLogging().unsubscribe(this)
    }

    fun start() {
        if (subscribed) {
            return
        }

        subscribed = true

        EventLoggingFactory.getEventLogging().subscribe(this)
    }

    fun dispatchAssertEvent(item: String, meta: Map<String, String>) {
        if (!subscribed) {
            return
        }

        if (item in ignoredEvents) {
            return
        }

        onAssertEvent?.invoke(item, meta)
    }

    fun dispatchPluginEvent(item: String, meta: Map<String, String>) {
        if (!subscribed) {
            return
        }

        if (item in ignoredEvents) {
            return
        }

        onPluginEvent?.invoke(item, meta)
    }

    /**
     * Set separately from setListeners; passing null detaches it.
     */
    fun setExtraListener(listener: ((String, Map<String, String>) -> Unit)?) {
        onExtraEvent = listener
    }

    /**
     * The subscribed flag is not checked here; delivery depends on the EventLogging subscription
     * alone.
     */
    override fun onEvent(item: String, meta: Map<String, String>) {
        if (item in ignoredEvents) {
            return
        }

        onMapkitEvent?.invoke(item, meta)
        onExtraEvent?.let { extraListener ->
            if (item in allowedEvents) {
                extraListener.invoke(item, meta)
            }
        }
    }
}
