/*
 * A node of a doubly linked list of segments. The tail (no next node) is never removed; remove
 * links the neighbours to each other.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReference

internal abstract class LinkedListNode<N : LinkedListNode<N>>(prev: N?) {
    private val nextRef = AtomicReference<N?>(null)
    private val prevRef = AtomicReference<N?>(prev)

    val next: N? get() = nextRef.get()
    val prev: N? get() = prevRef.get()

    val isTail: Boolean get() = nextRef.get() == null

    abstract val isRemoved: Boolean

    /** Appends [node] after this tail; false when this node already has a next one. */
    fun trySetNext(node: N): Boolean = nextRef.compareAndSet(null, node)

    fun remove() {
        val next = nextRef.get() ?: return
        val prev = prevRef.get()
        prev?.nextRef?.set(next)
        next.prevRef.set(prev)
    }
}
