/*
 * Defines the two navigation bar color kinds that the window decoration code chooses between.
 */
package com.yandex.mobile.drive.uikit.window

internal enum class DecorationColor {
    Transparent,
    SemiTransparent
}
