/*
 * A remote flag of the sign-in library: its key, its default, and how its value is read from and
 * written to text. FeatureFlags lists them; StringFlag is one kind.
 */
package com.yandex.passport.internal.flags

abstract class Flag<T>(val key: String, val defaultValue: T, val type: Type) {
    enum class Type { SWITCH, NUMBER, TITLE, LIST, CHOICE }

    abstract fun parseValue(value: String?): T

    abstract fun serializeValue(value: T?): String?
}

class BooleanFlag(key: String, defaultValue: Boolean) : Flag<Boolean>(key, defaultValue, Type.SWITCH) {
    override fun parseValue(value: String?) = value?.toBooleanStrictOrNull() ?: defaultValue
    override fun serializeValue(value: Boolean?) = value?.toString()
}

class IntFlag(key: String, defaultValue: Int) : Flag<Int>(key, defaultValue, Type.NUMBER) {
    override fun parseValue(value: String?) = value?.toIntOrNull() ?: defaultValue
    override fun serializeValue(value: Int?) = value?.toString()
}

class StringListFlag(key: String, defaultValue: List<String>) : Flag<List<String>>(key, defaultValue, Type.LIST) {
    override fun parseValue(value: String?) = value?.split(',')?.map { it.trim() }?.filter { it.isNotEmpty() } ?: defaultValue
    override fun serializeValue(value: List<String>?) = value?.joinToString(",")
}

class EnumFlag<T : Enum<T>>(key: String, defaultValue: T, private val values: Array<T>) : Flag<T>(key, defaultValue, Type.CHOICE) {
    override fun parseValue(value: String?) = values.firstOrNull { it.name == value } ?: defaultValue
    override fun serializeValue(value: T?) = value?.name
}
