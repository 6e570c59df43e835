/*
 * Text flag that turns a missing value into an empty string and returns values unchanged.
 */
package com.yandex.passport.internal.flags

class StringFlag(value: String) : Flag<String>(value, "", Flag.Type.TITLE) {

    override fun parseValue(value: String?): String {
        return value ?: ""
    }

    override fun serializeValue(value: String?): String? {
        return value
    }
}
