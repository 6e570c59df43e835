// Stand-in for the maker's DivKit library (com.yandex.div, served by no registry): dp to pixels
// (H, its obfuscated name); a missing value is 0.
package com.yandex.div.core.view2.divs

import android.util.DisplayMetrics
import android.util.TypedValue

fun Long?.H(metrics: DisplayMetrics): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (this ?: 0L).toFloat(), metrics)
