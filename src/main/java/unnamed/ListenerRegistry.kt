/*
 * Keeps one-shot listeners: each one runs on the next notifyListeners and is then dropped.
 */
package unnamed

public class ListenerRegistry {
    private val listeners = mutableListOf<() -> Unit>()

    public fun addListener(listener: () -> Unit): Subscription {
        listeners.add(listener)
        return Subscription { listeners.remove(listener) }
    }

    public fun notifyListeners() {
        listeners.forEach { it.invoke() }
        // Clearing after the run means a listener fires at most once, and it must be added again
        // to hear the next notification.
        listeners.clear()
    }
}
