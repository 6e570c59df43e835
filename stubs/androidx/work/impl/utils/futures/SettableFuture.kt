// Stand-in for androidx.work.impl.utils.futures.SettableFuture (WorkManager, an AAR): a future
// that is completed once, by set.
package androidx.work.impl.utils.futures

import java.util.concurrent.CompletableFuture

class SettableFuture<V> private constructor() {
    private val future = CompletableFuture<V>()

    /** Completes the future; false if it was already done. */
    fun set(value: V): Boolean = future.complete(value)

    fun isDone(): Boolean = future.isDone

    fun get(): V = future.get()

    companion object {
        @JvmStatic
        fun <V> create(): SettableFuture<V> = SettableFuture()
    }
}
