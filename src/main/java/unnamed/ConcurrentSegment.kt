/*
 * A node of a concurrent linked list of segments that keeps one atomic int counting the pointers
 * that reference it and the slots that have been cleaned. The node counts as removed once every
 * slot is cleaned and no pointers are left, unless it is the tail. tryAcquire, releasePointer and
 * onSlotCleaned all update that int atomically, so the removal decision holds when threads race.
 */
package unnamed

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import kotlin.coroutines.CoroutineContext

@Suppress("LeakingThis")
internal abstract class ConcurrentSegment<S : ConcurrentSegment<S>>(
    @JvmField val id: Long,
    prev: S?,
    pointers: Int,
) : LinkedListNode<S>(prev), SegmentMarker {

    // Upper 16 bits: number of pointers; lower bits: number of cleaned slots.
    @Volatile
    private var `cleanedAndPointers$volatile`: Int = pointers shl 16

    abstract val maxSlots: Int

    abstract fun onCancellation(index: Int, cause: Throwable?, context: CoroutineContext)

    /**
     * Tries to add a pointer to this segment.
     * If this attempt succeeds, it returns `true` indicating that
     * the following code can use this segment safely.
     * If this attempt fails, it returns `false` indicating that
     * this segment is removed and the following code should not work with it.
     */
    fun tryAcquire(): Boolean {
        while (true) {
            // The state equals maxSlots only when the pointer half is zero and every slot is
            // cleaned; for example, with maxSlots 4 and no pointers the state is 4, while one
            // pointer makes it 65540.
            val state = cleanedUpdater.get(this)
            if (state == maxSlots && !isTail) return false
            val update = state + (1 shl 16)
            // If another thread changed the count in between, the loop retries with a fresh state,
            // so an acquire never succeeds on a segment that was removed meanwhile.
            if (cleanedUpdater.compareAndSet(this, state, update)) return true
        }
    }

    /**
     * Marks one more slot as cleaned and removes the segment once all slots
     * are cleaned and no pointers remain.
     */
    fun onSlotCleaned() {
        // The count equals maxSlots only while no pointer is held, so a segment that is still
        // referenced is not removed here; in that case releasePointer later reports the removed
        // state to its caller.
        if (cleanedUpdater.incrementAndGet(this) == maxSlots) remove()
    }

    override val isRemoved get() = cleanedUpdater.get(this) == maxSlots && !isTail

    /** Drops a pointer; returns `true` if the segment is left logically removed. */
    fun releasePointer(): Boolean {
        return cleanedUpdater.addAndGet(this, -(1 shl 16)) == maxSlots && !isTail
    }

    companion object {
        private val cleanedUpdater =
            AtomicIntegerFieldUpdater.newUpdater(ConcurrentSegment::class.java, "cleanedAndPointers\$volatile")
    }
}
