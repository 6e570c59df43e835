// Stand-in for the maker's DivKit library (com.yandex.div, served by no registry): L draws a
// child's shadow before the child (obfuscated name); this stand-in draws no shadows.
package com.yandex.div.core.view2.divs

import android.graphics.Canvas
import android.view.View

@Suppress("UNUSED_PARAMETER")
fun View.L(canvas: Canvas) {}
