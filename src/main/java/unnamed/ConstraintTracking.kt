/*
 * Provides a prefixed log tag and two SettableFuture properties; reading either property calls set
 * with its own value and returns what set returns.
 */
package unnamed

import androidx.work.Logger
import androidx.work.impl.utils.futures.SettableFuture

private val TAG: String = Logger.tagWithPrefix("ConstraintTrkngWrkr")

internal fun getTag() = TAG

internal val SettableFuture<androidx.work.ListenableWorker.Result>.isSuccess
    get() = this.set(androidx.work.ListenableWorker.Result.success())

internal val SettableFuture<androidx.work.ListenableWorker.Result>.isFailure
    get() = this.set(androidx.work.ListenableWorker.Result.failure())
