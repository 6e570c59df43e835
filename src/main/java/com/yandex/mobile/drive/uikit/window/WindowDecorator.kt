/*
 * Keeps a window's navigation bar color and bar icon appearance in step with a requested
 * WindowStyle. applyStyle sets the icon appearance through SystemBarsController. It then passes
 * the style's color and icon choice to applyNavigationBarColor, using the last applied values for
 * any part the style leaves null. applyNavigationBarColor writes Window.navigationBarColor only
 * when the color kind or the icon lightness changed. The starting values come from the theme's
 * navigationBarColor attribute and the controller's current appearance, so the first style is
 * compared with what the window already shows.
 */
package com.yandex.mobile.drive.uikit.window

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.util.TypedValue
import android.view.Window
import kotlin.LazyThreadSafetyMode
import unnamed.Dimensions
import unnamed.SystemBarsController
import unnamed.ThemeAttributes
import unnamed.WindowStyle

internal class WindowDecorator(
    private val window: Window
) {

    private val context: Context = window.context
    private val typedValue = TypedValue()

    /**
     * This is first read during construction, when navigationBarColor is initialized, so it
     * resolves once. NONE skips locking, so reads are expected from one thread.
     */
    private val originalNavigationBarColor by
        lazy(LazyThreadSafetyMode.NONE) {
            try {
                ThemeAttributes.resolveColor(
                    typedValue,
                    context,
                    android.R.attr.navigationBarColor
                ).toDecorationColor()
            } catch (e: IllegalArgumentException) {
                // Если атрибут не резолвится, считаем, что цвет полу-прозрачный.
                DecorationColor.SemiTransparent
            }
        }

    private val isXiaomi by
        lazy {
            Build.MANUFACTURER.lowercase().contains("xiaomi")
        }

    private val navigationHelper =
        SystemBarsController(
            window,
            window.decorView.findViewById(android.R.id.content)
        )

    private var currentStyle: WindowStyle? = null

    /**
     * These are the last applied color kind and icon lightness. applyNavigationBarColor compares
     * against them to skip redundant writes, and applyStyle falls back to them for null style
     * parts.
     */
    private var navigationBarColor =
        originalNavigationBarColor
    /**
     * Stored as the negation of the controller's light appearance flag, the same inversion
     * applyStyle uses when setting it.
     */
    private var lightNavigationBarIcons =
        !navigationHelper.isLightNavigationBarAppearance()

    /**
     * Transparent maps to a fully transparent bar, while the semi-transparent kind picks one of
     * two fixed tints depending on isLight.
     */
    private fun DecorationColor.toNavigationBarColor(isLight: Boolean): Int {
        return when (this) {
            DecorationColor.Transparent ->
                Color.TRANSPARENT
            DecorationColor.SemiTransparent ->
                if (isLight) GreyNavigationBar else LightGrayNavigationBar
        }
    }

    /**
     * Only exact Color.TRANSPARENT counts as transparent; any other value, including a partly
     * transparent one, becomes SemiTransparent.
     */
    private fun Int.toDecorationColor(): DecorationColor {
        return if (this == Color.TRANSPARENT)
            DecorationColor.Transparent
        else
            DecorationColor.SemiTransparent
    }

    private var transparentOnXiaomi = false;

    private fun applyNavigationBarColor(
        color: DecorationColor,
        isLight: Boolean
    ) {
        val targetColor =
            if (transparentOnXiaomi && !isXiaomi)
                DecorationColor.Transparent
            else
                color

        // Both values are compared because the semi-transparent tint depends on isLight, so a
        // change in icon lightness alone still needs a new color.
        if (navigationBarColor != targetColor ||
            lightNavigationBarIcons != isLight
        ) {
            navigationBarColor = targetColor
            lightNavigationBarIcons = isLight
            window.navigationBarColor =
                targetColor.toNavigationBarColor(isLight)
        }
    }

    fun applyStyle(style: WindowStyle) {
        // An empty style changes nothing, and currentStyle keeps the previous style.
        if (style.isEmpty()) return

        currentStyle = style

        val targetStatusIsLight =
            style.lightStatusBarIcons()

        val targetIsLight =
            style.lightNavigationBarIcons()

        val targetColor =
            style.navigationBarColor()

        // A null choice leaves that bar's current appearance untouched.
        if (targetIsLight != null) {
            val statusBarEmpty = !targetIsLight
            navigationHelper.setLightNavigationBarAppearance(
                statusBarEmpty
            )
        }

        if (targetStatusIsLight != null) {
            val statusBarsEmpty = !targetStatusIsLight
            navigationHelper.setLightStatusBarAppearance(
                statusBarsEmpty
            )
        }

        // For example, a style that sets only the icon lightness keeps the current color kind, but
        // it can still switch the semi-transparent tint.
        applyNavigationBarColor(
            color = targetColor ?: navigationBarColor,
            isLight = targetIsLight ?: lightNavigationBarIcons
        )
    }

    private companion object {

        private val barHeight =
            Dimensions.dp(25)
                .toInt()
        val GreyNavigationBar = 0x4C000000
        val LightGrayNavigationBar = 0xB3FFFFFF.toInt()
    }
}
