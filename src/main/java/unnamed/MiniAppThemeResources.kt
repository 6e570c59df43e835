/*
 * The mini-app theme's resources (ThemeParamsBuilder) under the holder names the file uses:
 * theme attributes (MessagingAttr), dimensions (MessagingDimen) and fractions (MessagingFraction).
 */
package unnamed

/**
 * Gives the theme's resource ids under holder objects. The MessagingAttr entries are theme
 * attribute ids, not colors or drawables: resolve them against a themed context to get the value
 * the current theme sets.
 */
object MessagingAttr {
    val messaging_screen_bg_color = R.attr.messaging_screen_bg_color
    val messaging_text_primary = R.attr.messaging_text_primary
    val messaging_text_secondary = R.attr.messaging_text_secondary
    val messaging_accent_color = R.attr.messaging_accent_color
    val messaging_accent_text_color = R.attr.messaging_accent_text_color
    val messaging_red_text_color = R.attr.messaging_red_text_color
    val messaging_divider_primary = R.attr.messaging_divider_primary
    val messaging_icon_primary = R.attr.messaging_icon_primary
    val messaging_icon_secondary = R.attr.messaging_icon_secondary
    val messaging_icon_disabled = R.attr.messaging_icon_disabled
    val messaging_button_secondary_bg_hover = R.attr.messaging_button_secondary_bg_hover
    val messaging_text_on_action = R.attr.messaging_text_on_action
    val messaging_field_bg = R.attr.messaging_field_bg
    val messaging_field_text = R.attr.messaging_field_text
    val messaging_field_placeholder = R.attr.messaging_field_placeholder
}

/**
 * Dimension ids; read them through Resources, for example getDimensionPixelSize, so the device
 * density is applied.
 */
object MessagingDimen {
    val messaging_body_text_size = R.dimen.messaging_body_text_size
    val messaging_large_round_radius = R.dimen.messaging_large_round_radius
}

/**
 * A fraction id; Resources.getFraction(id, 1, 1) returns it as a plain multiplier for alpha.
 */
object MessagingFraction {
    val messaging_disabled_alpha = R.fraction.messaging_disabled_alpha
}
