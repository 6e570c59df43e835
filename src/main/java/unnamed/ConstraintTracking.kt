/*
 * Provides a prefixed log tag and two ResultFuture properties; reading either property calls set
 * with its own value and returns what set returns.
 */
package unnamed

import androidx.work.Logger
import androidx.work.impl.utils.futures.SettableFuture as ResultFuture

private val TAG: String = Logger.tagWithPrefix("ConstraintTrkngWrkr")

internal fun getTag() = TAG

internal val ResultFuture<androidx.work.c.a>.isSuccess
    get() = this.set(androidx.work.c.a.a())

internal val ResultFuture<androidx.work.c.a>.isFailure
    get() = this.set(androidx.work.c.a.b())
