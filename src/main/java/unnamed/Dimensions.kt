// A width and height in pixels, which a SizeConstraint tests; dp gives a length in dp as pixels.
package unnamed

import android.content.res.Resources

data class Dimensions(val width: Int, val height: Int) {
    companion object {
        fun dp(value: Int): Float = value * Resources.getSystem().displayMetrics.density
    }
}
