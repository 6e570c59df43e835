// Stand-in for androidx.lifecycle.LiveData (lifecycle-livedata, served only as an AAR): observe and
// removeObservers. A value set on it reaches the observers whose owner is at least STARTED.
package androidx.lifecycle

class LiveData<T> {
    private val observers = mutableListOf<Pair<LifecycleOwner, (T) -> Unit>>()

    fun observe(owner: LifecycleOwner, observer: (T) -> Unit) {
        observers += owner to observer
    }

    fun removeObservers(owner: LifecycleOwner) {
        observers.removeAll { it.first === owner }
    }

    fun setValue(value: T) {
        observers.toList().filter { it.first.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED) }
            .forEach { it.second(value) }
    }
}
