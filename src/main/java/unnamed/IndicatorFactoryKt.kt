/*
 * Picks a drawer class by matching the style's shape subtype, and the when must cover every
 * subtype.
 */
package unnamed

import com.yandex.div.internal.widget.indicator.c

fun createIndicator(style: IndicatorStyle): IndicatorDrawer {
    return when (style.shape()) {
        is c.b -> RoundedRectIndicatorDrawer(style)
        is c.a -> CircleIndicatorDrawer(style)
    }
}
