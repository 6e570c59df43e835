/*
 * A value that observers follow: onActive when the first observer comes, onInactive when the last
 * one leaves; each value set reaches every observer.
 */
package unnamed

open class ObservableData<T> {
    private val observers = mutableListOf<(T) -> Unit>()

    var value: T? = null
        protected set(value) {
            field = value
            if (value != null) observers.toList().forEach { it(value) }
        }

    fun observe(observer: (T) -> Unit) {
        observers += observer
        if (observers.size == 1) onActive()
        value?.let(observer)
    }

    fun removeObserver(observer: (T) -> Unit) {
        if (observers.remove(observer) && observers.isEmpty()) onInactive()
    }

    protected open fun onActive() {}

    protected open fun onInactive() {}
}
