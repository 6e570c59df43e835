/*
 * A property delegate backed by SharedPreferences. Subclasses supply the typed read and write.
 * Reads go through an in-memory cache unless ignoreCache is set, and writes update the cache
 * before persisting.
 */
package unnamed

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

import android.content.SharedPreferences

/**
 * When name is null, the key is the delegated property's name. The commit flag is passed through
 * to writeValue.
 */
abstract class SharedPreferenceDelegate<T>(
    private val sharedPreferences: SharedPreferences,
    private val defaultValue: T,
    private val name: String?,
    private val commit: Boolean,
    private val ignoreCache: Boolean
) : ReadWriteProperty<Any?, T> {

    /**
     * Null means "not cached", so a stored null value is reread from preferences on every get.
     */
    private var cachedValue: T? = null

    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        var value: T? = if (ignoreCache) null else cachedValue
        if (value == null) {
            // With ignoreCache set, this read happens on every call, and the fresh value still
            // overwrites cachedValue.
            value = readValue(sharedPreferences, name ?: property.name, defaultValue)
            cachedValue = value
        }
        @Suppress("UNCHECKED_CAST")
        return value as T
    }

    abstract fun readValue(preferences: SharedPreferences, name: String, defaultValue: T): T

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        // The cache is updated first, so later reads see the new value even if the write has not
        // reached storage.
        cachedValue = value
        writeValue(sharedPreferences, name ?: property.name, value, commit)
    }

    abstract fun writeValue(preferences: SharedPreferences, name: String, value: T, commit: Boolean)
}
