/*
 * Draws a pager indicator's items in the style's shape: rounded rectangles or circles.
 */
package unnamed

interface IndicatorDrawer {
    val style: IndicatorStyle
}

class RoundedRectIndicatorDrawer(override val style: IndicatorStyle) : IndicatorDrawer

class CircleIndicatorDrawer(override val style: IndicatorStyle) : IndicatorDrawer
