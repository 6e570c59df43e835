// Stand-in for the maker's div library (com.yandex.div, not served by any registry): the shape of a
// pager indicator under its obfuscated names: c.b a rounded rectangle, c.a a circle.
package com.yandex.div.internal.widget.indicator

sealed class c {
    data class b(val width: Float, val height: Float, val cornerRadius: Float) : c()
    data class a(val radius: Float) : c()
}
