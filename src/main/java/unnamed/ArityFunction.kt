/*
 * A Supplier of R that also reports how many arguments it expects.
 */
package unnamed

import java.util.function.Supplier

interface ArityFunction<R : Any?> : Supplier<R> {
    /**
     * Number of arguments this function expects.
     */
    fun getArity(): Int
}
