/*
 * The anti-robot JWT kept in SharedPreferences under the three keys the plugin names: the token,
 * when it was received and when it expires (epoch milliseconds).
 */
package unnamed

import android.content.SharedPreferences

data class StoredToken(val jwtToken: String, val timestamp: Long, val expiresTime: Long)

fun expirationTimeMillis(token: StoredToken): Long = token.expiresTime

interface TokenStore {
    fun readToken(): StoredToken?
    fun save(token: StoredToken)
}

class PreferencesTokenStore(
    private val tokenKey: String,
    private val timestampKey: String,
    private val expiresTimeKey: String,
    private val preferences: SharedPreferences
) : TokenStore {
    override fun readToken(): StoredToken? {
        val token = preferences.getString(tokenKey, null) ?: return null
        return StoredToken(token, preferences.getLong(timestampKey, 0L), preferences.getLong(expiresTimeKey, 0L))
    }

    override fun save(token: StoredToken) {
        preferences.edit()
            .putString(tokenKey, token.jwtToken)
            .putLong(timestampKey, token.timestamp)
            .putLong(expiresTimeKey, token.expiresTime)
            .apply()
    }
}
