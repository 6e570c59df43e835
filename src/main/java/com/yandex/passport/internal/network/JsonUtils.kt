/*
 * Reads optional text fields from a JSONObject, treating a missing key, JSON null and an empty
 * string all as null.
 */
package com.yandex.passport.internal.network

import org.json.JSONException
import org.json.JSONObject

object JsonUtils {

    /**
     * Returns the string stored under [key], or null if it is absent, JSON null or empty.
     */
    @JvmStatic
    @Throws(JSONException::class)
    fun JSONObject.getOptionalString(key: String): String? {
        // The isNull check is needed because has() is true for a key holding JSON null.
        if (has(key) && !isNull(key)) {
            val value = getString(key)
            if (!(value != null && !value.isEmpty())) {
                return null
            }
            return value
        }
        return null
    }
}
