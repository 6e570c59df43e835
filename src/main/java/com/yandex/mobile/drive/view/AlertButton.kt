/*
 * Holds one alert button's description: its label as text or a string resource, colors, optional
 * details and icon, show and tap callbacks, and a dismissOnTap flag; every field has a default.
 */
package com.yandex.mobile.drive.view

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import unnamed.Colors

class AlertButton(
    val text: CharSequence? = null,
    @StringRes val textId: Int? = null,
    val onTap: (button: AlertButtonView) -> Unit = {},
    @ColorRes val textColorId: Int = Colors.alertButtonText,
    @ColorRes val bgTintId: Int? = null,
    val details: CharSequence? = null,
    @DrawableRes val iconId: Int? = null,
    val onShow: (button: AlertButtonView) -> Unit = {},
    val dismissOnTap: Boolean = true
)
