// A width and height in pixels, which a SizeConstraint tests.
package unnamed

data class Dimensions(val width: Int, val height: Int)
