/*
 * The flags' current values: each flag parses the text it was given, or keeps its default.
 */
package com.yandex.passport.internal.flags

class FlagRepository(private val values: Map<String, String?> = emptyMap()) {
    operator fun <T> get(flag: Flag<T>): T = values[flag.key]?.let { flag.parseValue(it) } ?: flag.defaultValue

    fun isEnabled(flag: BooleanFlag): Boolean = get(flag)
}
