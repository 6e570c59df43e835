/*
 * Reads Android system properties (android.os.SystemProperties, a hidden class, through
 * reflection). A missing property reads as ""; boolean values follow Android's own spelling
 * (1/y/yes/on/true and 0/n/no/off/false), anything else counts as unset.
 */
package ru.yandex.yx_platform_api

internal object SystemProperties {
    private val get by lazy(LazyThreadSafetyMode.PUBLICATION) {
        Class.forName("android.os.SystemProperties").getMethod("get", String::class.java)
    }

    fun getString(key: String): String = try {
        get.invoke(null, key) as? String ?: ""
    } catch (e: ReflectiveOperationException) {
        ""
    }

    fun getBooleanOrNull(key: String): Boolean? = when (getString(key).lowercase()) {
        "1", "y", "yes", "on", "true" -> true
        "0", "n", "no", "off", "false" -> false
        else -> null
    }

    fun getBoolean(key: String, default: Boolean): Boolean = getBooleanOrNull(key) ?: default
}
