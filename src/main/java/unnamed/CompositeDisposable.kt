/*
 * Collects Releasable objects and closes them in insertion order with one close call. After close,
 * add throws IllegalArgumentException; a second close finds an empty list and does nothing.
 */
package unnamed

class CompositeDisposable : Releasable {
    private val disposables = mutableListOf<Releasable>()
    private var closed = false

    fun add(disposable: Releasable) {
        require(!closed) { "close() method was called" }
        // The EMPTY instance is matched by identity and never stored.
        if (disposable === Releasable.EMPTY_RELEASABLE) return
        disposables.add(disposable)
    }

    override fun close() {
        disposables.forEach { it.close() }
        disposables.clear()
        closed = true
    }
}
