/*
 * A two-argument callback (status, result) that a Kotlin lambda can implement and callers invoke
 * as f(a, b).
 */
package unnamed

fun interface EventCallback<P1, P2, R> : BaseFunction<R> {
    operator fun invoke(p1: P1, p2: P2): R
}
