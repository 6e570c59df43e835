/*
 * Declares a three-argument function type that callers invoke directly as f(a, b, c) through the
 * invoke operator.
 */
package unnamed

/**
 * Represents a function that accepts three arguments and produces a result.
 *
 * @param P1 the type of the first argument to the function
 * @param P2 the type of the second argument to the function
 * @param P3 the type of the third argument to the function
 * @param R the type of the result of the function
 */
fun interface TriFunction<P1, P2, P3, R> : BaseFunction<R> {
    operator fun invoke(p1: P1, p2: P2, p3: P3): R
}
