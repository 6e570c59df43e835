/*
 * Reads typed values from an encrypted key-value store built from a BinaryPrefsConfiguration, and
 * returns null for any key that is absent. The factory passes the configuration's name and its key
 * and value secrets, encoded with ti1.b, into the builder chain. It registers UniversalPersistable
 * under every scheme key and keeps the scheme map for later reads. getList uses that map to decode
 * a stored UniversalPersistable's pending input into a list of typed values, then clears that
 * input.
 */
package ru.yandex.yx_binary_preferences

import android.content.Context
import com.ironz.binaryprefs.BinaryPreferencesBuilder
import unnamed.BinaryPrefsConfiguration
import unnamed.ErrorListener
import unnamed.PersistableValue
import unnamed.erb
import unnamed.rrg
import unnamed.ti1
import unnamed.ud

internal class BinaryPrefs private constructor(
    private val prefs: erb,
    private val schemes: Map<String, List<Int>>
) {
    companion object Factory {
        fun create(
            appContext: Context,
            configuration: BinaryPrefsConfiguration,
            exceptionHandler: ErrorListener,
        ): BinaryPrefs {
            val base = BinaryPreferencesBuilder(appContext)
                .c(exceptionHandler)
                .f(configuration.prefsName())
                .e(BinaryPreferencesBuilder.MemoryCacheMode.LAZY)
            val aesEngine = rrg(configuration.keySecret().toByteArray(ti1.b))
            val dualCrypt = ud(
                configuration.valueSecret().toByteArray(ti1.b),
                configuration.valueVector().toByteArray(ti1.b)
            )
            // The key secret goes alone to rrg, while the value secret and vector go together to
            // ud; both are chained after the base options.
            val editor = base.d(aesEngine).h(dualCrypt)
            // Only keys listed in schemes are registered with UniversalPersistable, and getList
            // returns null for any other key.
            configuration.schemes().keys.forEach { key ->
                editor.g(
                    key,
                    UniversalPersistable::class.java
                )
            }
            return BinaryPrefs(editor.a(), configuration.schemes())
        }
    }

    // Scheme type codes: 0 boolean, 1 b(), 2 int, 3 long, 4 float, 5 double
    private fun readValues(input: PersistableValue, scheme: List<Int>): List<Any?> = scheme.map { type ->
        when (type) {
            // Values are read in scheme order, one per code: scheme [2, 5] reads an int then a
            // double. Any code outside 0..5 throws NotImplementedError.
            0 -> input.readBoolean()
            1 -> input.b()
            2 -> input.readInt()
            3 -> input.readLong()
            4 -> input.readFloat()
            5 -> input.readDouble()
            else -> throw NotImplementedError("Type $type not supported")
        }
    }

    /**
     * get boolean
     */
    fun getBoolean(key: String): Boolean? {
        // The contains check tells a stored false apart from a missing key, so the default passed
        // to the store is never returned for an absent key; the other numeric getters follow the
        // same pattern.
        return if (prefs.contains(key)) {
            return prefs.getBoolean(key, false)
        } else {
            null
        }
    }

    /**
     * get double
     */
    fun getDouble(key: String): Double? {
        return if (prefs.contains(key)) {
            return prefs.a(key, 0.0)
        } else {
            null
        }
    }

    /**
     * get float
     */
    fun getFloat(key: String): Float? {
        return if (prefs.contains(key)) {
            return prefs.getFloat(key, 0f)
        } else {
            null
        }
    }

    /**
     * get integer
     */
    fun getInt(key: String): Int? {
        return if (prefs.contains(key)) {
            return prefs.getInt(key, 0)
        } else {
            null
        }
    }

    /**
     * get long
     */
    fun getLong(key: String): Long? {
        return if (prefs.contains(key)) {
            return prefs.getLong(key, 0)
        } else {
            null
        }
    }

    /**
     * get string
     */
    fun getString(key: String) = prefs.getString(key, null)

    /**
     * get list
     */
    fun getList(key: String): List<Any?>? {
        // resolve scheme
        val scheme = schemes[key] ?: return null
        // Null when nothing is stored under the key, even if a scheme exists for it.
        val persistable: UniversalPersistable? = prefs.b(key, null)
        persistable ?: return null
        // read values
        val vals = persistable.lastInput?.let { input ->
            readValues(input, scheme)
        } ?: return null
        // The input is consumed, so a second getList on the same persistable returns null.
        persistable.lastInput = null
        return vals
    }
}
