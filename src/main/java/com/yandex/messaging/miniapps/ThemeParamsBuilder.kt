/*
 * Builds a JSON object of theme values from the current activity's theme and resources. A fixed
 * companion list of ThemeParam entries maps each key to a color attribute, dimension or fraction.
 * toJson evaluates every entry against the activity at call time, so the result follows whatever
 * theme the activity has then. Several keys reuse one attribute, so the hover, focus and base
 * variants of a color come out with equal values.
 */
package com.yandex.messaging.miniapps

import android.app.Activity
import org.json.JSONObject
import unnamed.MessagingAttr
import unnamed.MessagingDimen
import unnamed.MessagingFraction

/**
 * Holds the Activity only to resolve resources; the parameter list is shared by every instance.
 */
class ThemeParamsBuilder(private val activity: Activity) {
    /**
     * Walks params in list order and puts each key once. Values are resolved again on every call
     * and nothing is cached. If two entries ever shared a name, JSONObject.put would keep the
     * later value.
     */
    fun toJson(): JSONObject = JSONObject().also { json ->
        params.forEach { param ->
            json.put(param.name, param.valueProvider(activity))
        }
    }

    /**
     * The companion list is built once, not once per builder.
     */
    companion object {
        /**
         * Each key is the name the page receives. Color entries yield ColorUtils.toHex output. Px
         * entries yield density-divided sizes ending in "px". AlphaValue entries yield the float
         * as text, so a fraction of 0.4 becomes "0.4".
         */
        private val params = listOf(
            ThemeParam.Color("bg-color", MessagingAttr.messaging_screen_bg_color),
            ThemeParam.Color("text-color", MessagingAttr.messaging_text_primary),
            ThemeParam.Color(
                "secondary-text-color",
                MessagingAttr.messaging_text_secondary
            ),
            ThemeParam.Px(
                "font-size-base",
                MessagingDimen.messaging_body_text_size
            ),
            ThemeParam.Color(
                "accent-color",
                MessagingAttr.messaging_accent_color
            ),
            ThemeParam.Color(
                "accent-text-color",
                MessagingAttr.messaging_accent_text_color
            ),
            ThemeParam.Color("link-color", MessagingAttr.messaging_accent_color),
            ThemeParam.Color("link-hover-color", MessagingAttr.messaging_accent_color),
            ThemeParam.Color("danger-text-color", MessagingAttr.messaging_red_text_color),
            ThemeParam.Color("divider-color", MessagingAttr.messaging_divider_primary),
            ThemeParam.Color("icon-button-primary-color", MessagingAttr.messaging_icon_primary),
            ThemeParam.Color(
                "icon-button-primary-disabled-color",
                MessagingAttr.messaging_icon_disabled
            ),
            ThemeParam.Color(
                "icon-button-primary-hover-color",
                MessagingAttr.messaging_icon_primary
            ),
            ThemeParam.Color(
                "icon-button-primary-bg-hover-color",
                MessagingAttr.messaging_button_secondary_bg_hover
            ),
            ThemeParam.Color(
                "icon-button-secondary-color",
                MessagingAttr.messaging_icon_secondary
            ),
            ThemeParam.Color(
                "icon-button-secondary-disabled-color",
                MessagingAttr.messaging_icon_disabled
            ),
            ThemeParam.Color(
                "icon-button-secondary-hover-color",
                MessagingAttr.messaging_icon_secondary
            ),
            ThemeParam.Color(
                "icon-button-secondary-bg-hover-color",
                MessagingAttr.messaging_button_secondary_bg_hover
            ),
            ThemeParam.Color(
                "button-primary-bg-color",
                MessagingAttr.messaging_accent_color
            ),
            ThemeParam.Color(
                "button-primary-bg-hover-color",
                MessagingAttr.messaging_accent_color
            ),
            ThemeParam.Color(
                "button-primary-text-color",
                MessagingAttr.messaging_text_on_action
            ),
            ThemeParam.Color(
                "button-secondary-bg-color",
                MessagingAttr.messaging_button_secondary_bg_hover
            ),
            ThemeParam.Color(
                "button-secondary-bg-hover-color",
                MessagingAttr.messaging_button_secondary_bg_hover
            ),
            ThemeParam.Color(
                "button-secondary-text-color",
                MessagingAttr.messaging_text_secondary
            ),
            ThemeParam.AlphaValue(
                "button-disabled-opacity",
                MessagingFraction.messaging_disabled_alpha
            ),
            ThemeParam.Px(
                "button-border-radius",
                MessagingDimen.messaging_large_round_radius
            ),
            ThemeParam.Color(
                "input-bg-color",
                MessagingAttr.messaging_field_bg
            ),
            ThemeParam.Color(
                "input-text-color",
                MessagingAttr.messaging_field_text
            ),
            ThemeParam.Color(
                "input-focus-bg-color",
                MessagingAttr.messaging_field_bg
            ),
            ThemeParam.Color(
                "input-placeholder-color",
                MessagingAttr.messaging_field_placeholder
            ),
        )
    }
}
