/*
 * How a pager indicator looks: its item shape.
 */
package unnamed

import com.yandex.div.internal.widget.indicator.c

class IndicatorStyle(private val shape: c) {
    fun shape() = shape
}
