// Stand-in for the sign-in library's preference store (a sign-in service is not rebuilt here):
// values by key, kept in memory; a key not stored reads as its default.
package com.yandex.passport.internal.storage.datastore

import androidx.datastore.preferences.core.Preferences

class DataStoreKey<T>(val key: Preferences.Key<T>, val defaultValue: T)

class DataStoreManager {
    private val values = mutableMapOf<Preferences.Key<*>, Any?>()

    @Suppress("UNCHECKED_CAST")
    suspend fun <T> get(key: DataStoreKey<T>): T = synchronized(values) { values[key.key] as T? ?: key.defaultValue }

    suspend fun <T> put(key: Preferences.Key<T>, value: T) = synchronized(values) { values[key] = value }

    suspend fun remove(key: Preferences.Key<*>) = synchronized(values) { values.remove(key); Unit }
}
