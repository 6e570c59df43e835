/*
 * Describes one named theme value, turned into a string from a Context on each call: a color from
 * a theme attribute, a dimension, or a fraction used as opacity.
 */
package com.yandex.messaging.miniapps

import android.content.Context
import androidx.annotation.AttrRes
import androidx.annotation.DimenRes
import androidx.annotation.FractionRes
import unnamed.ColorUtils
import unnamed.ResourceUtils

sealed class ThemeParam(
    val name: String,
    val valueProvider: (Context) -> String
) {
    class Color(name: String, @AttrRes private val attr: Int) : ThemeParam(name, {
        ColorUtils.toHex(ResourceUtils.getColor(it, attr))
    })

    class Px(name: String, @DimenRes private val res: Int) : ThemeParam(name, {
        // Dividing by density turns pixels into dp, so 32 px at density 2.0 gives "16.0px".
        it.resources.getDimension(res).div(
            it.resources.displayMetrics.density
        ).toString() + "px"
    })

    class AlphaValue(name: String, @FractionRes private val res: Int) : ThemeParam(name, {
        ResourceUtils.getFloat(it.resources, res).toString()
    })
}
