/*
 * Provides a prefixed log tag and two ResultFuture properties; reading either property calls set
 * with its own value and returns what set returns.
 */
package unnamed

import androidx.work.ListenableWorker
import androidx.work.Logger
import androidx.work.impl.utils.futures.SettableFuture as ResultFuture

private val TAG: String = Logger.tagWithPrefix("ConstraintTrkngWrkr")

internal fun getTag() = TAG

internal val ResultFuture<ListenableWorker.Result>.isSuccess
    get() = this.set(ListenableWorker.Result.success())

internal val ResultFuture<ListenableWorker.Result>.isFailure
    get() = this.set(ListenableWorker.Result.failure())
