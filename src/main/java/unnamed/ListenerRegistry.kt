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
        val snapshot = listeners.toList()
        // Clearing before the run means a listener fires at most once, and it must be added again
        // to hear the next notification.
        listeners.clear()
        snapshot.forEach { it.invoke() }
    }
}
