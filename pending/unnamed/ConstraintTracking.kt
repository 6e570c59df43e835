/*
 * Provides a prefixed log tag and two ResultFuture properties; reading either property calls set
 * with its own value and returns what set returns.
 */
package unnamed

private val TAG: String = Logger.tagWithPrefix("ConstraintTrkngWrkr")

internal fun getTag() = TAG

internal val ResultFuture<androidx.work.c.a>.isSuccess
    get() = this.set(androidx.work.c.a.a())

internal val ResultFuture<androidx.work.c.a>.isFailure
    get() = this.set(androidx.work.c.a.b())
