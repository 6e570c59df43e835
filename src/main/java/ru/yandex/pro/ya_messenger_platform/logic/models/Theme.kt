/*
 * The chat's theme as Dart names it ("light" or "dark"). toResId is the theme the SDK is
 * configured with, toStyleRes the one the chat view puts on the activity; no theme means light.
 */
package ru.yandex.pro.ya_messenger_platform.logic.models

import com.yango.driver.R

enum class Theme {
    LIGHT, DARK;

    companion object {
        fun fromName(name: String?): Theme? = entries.firstOrNull { it.name.equals(name, ignoreCase = true) }

        fun toResId(theme: Theme?): Int = toStyleRes(theme)

        fun toStyleRes(theme: Theme?): Int =
            if (theme == DARK) R.style.MessengerTheme_Dark else R.style.MessengerTheme_Light
    }
}
