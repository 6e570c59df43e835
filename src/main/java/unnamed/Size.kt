/*
 * A pair of width and height, with ZERO using Dimension.Default for both.
 */
package unnamed

data class Size(
    val width: Dimension,
    val height: Dimension,
) {
    companion object {
        @JvmField
        val ZERO = Size(Dimension.Default, Dimension.Default)
    }
}
