/*
 * A closed set of size limits, each tested against Dimensions and able to report being unlimited.
 */
package unnamed

sealed class SizeConstraint {
    /**
     * Checks if the given size fits the constraints.
     */
    abstract fun fitsSize(size: Dimensions): Boolean

    abstract val isUnlimited: Boolean
}
