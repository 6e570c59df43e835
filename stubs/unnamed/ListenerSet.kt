// Stand-in for the chat SDK's ListenerSet and ContactsInfoUpdater (the rest of the maker's library): listeners
// in the order added, safe to change while told; who updates the contacts' phone ids.
package unnamed

import java.util.concurrent.CopyOnWriteArrayList

class ListenerSet<T> : Iterable<T> {
    private val listeners = CopyOnWriteArrayList<T>()

    fun add(listener: T) = listeners.addIfAbsent(listener)
    fun remove(listener: T) = listeners.remove(listener)
    fun isEmpty() = listeners.isEmpty()
    override fun iterator() = listeners.iterator()
}

interface ContactsInfoUpdater {
    fun updatePhoneIds(phoneIds: Set<String>)
}
