/*
 * Layout parameters of a grid cell, with its column (horizontal) and row (vertical) weights.
 */
package unnamed

import android.view.ViewGroup

class CellLayoutParams(
    private val horizontal: Float = 0f,
    private val vertical: Float = 0f,
) : ViewGroup.MarginLayoutParams(MATCH_PARENT, WRAP_CONTENT) {
    fun horizontalWeight() = horizontal

    fun verticalWeight() = vertical
}
