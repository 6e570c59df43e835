/*
 * Abstract node kept in a job's lock-free list and told of completion or cancellation through
 * handle; it always reports itself active and has no parent.
 */
package unnamed

import kotlinx.coroutines.JobSupport
import kotlinx.coroutines.internal.LockFreeLinkedListNode

internal abstract class ChildJobHandle : LockFreeLinkedListNode(), JobDisposable, IncompleteJobState {

    /**
     * Must be assigned before dispose or toString run, or they throw.
     */
    lateinit var job: JobSupport

    override val parent: ParentNode?
        get() = null

    /**
     * Passes this node to the owning job's O0.
     */
    override fun dispose() = job.O0(this)

    override fun isActive(): Boolean = true

    abstract fun handlesCancelling(): Boolean

    abstract fun handle(cause: Throwable)

    override fun toString(): String = ObjectDescriptions.getSimpleClassName(this) + "@" + ObjectDescriptions.identityHashHex(this) +
            "[job@" + ObjectDescriptions.identityHashHex(job) + "]"
}
