/*
 * Persists one Bluetooth session in the app's default SharedPreferences: device address, session
 * id, client token, last connect time, crypto keys and a package counter. Byte arrays are stored
 * as strings through BytesCodec. The preferences object lives in the companion and is set only
 * inside getInstance, so instances must come from there; until then, reads return defaults and
 * writes do nothing. clearSession removes every key, and it is the only way to erase a value,
 * because the setters skip null.
 */
package ru.torteza.boxbot.boxboxbluetoot.connector.impl.bt

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import java.util.Date
import unnamed.BytesCodec

class SessionStorage(context: Context) {

    var deviceAddress: String?
        get() = readString(KEY_DEVICE_ADDRESS, null)
        set(data) {
            writeString(KEY_DEVICE_ADDRESS, data)
        }

    /**
     * Goes through writeBytes, so assigning a value that BytesCodec.encode turns into null leaves
     * the stored value unchanged.
     */
    var sessionId: ByteArray?
        get() = readBytes(KEY_SESSION_ID)
        set(sessionId) {
            writeBytes(KEY_SESSION_ID, sessionId)
        }

    var clientToken: String?
        get() = readString(KEY_CLIENT_TOKEN, null)
        set(data) {
            writeString(KEY_CLIENT_TOKEN, data)
        }

    /**
     * With no stored time this is Date(0), the epoch; the value is written only by
     * updateLastConnectTime.
     */
    val lastConnectTime: Date
        get() = Date(readLong(KEY_LAST_CONNECT_TIME, 0))


    var sessionKey: ByteArray?
        get() = readBytes(KEY_CRYPTO_SESSION_KEY)
        set(key) {
            writeBytes(KEY_CRYPTO_SESSION_KEY, key)
        }

    var macKey: ByteArray?
        get() = readBytes(KEY_CRYPTO_MAC_KEY)
        set(key) {
            writeBytes(KEY_CRYPTO_MAC_KEY, key)
        }

    /**
     * Defaults to 1 when unset; it is stored as a Long and narrowed back to Short on read.
     */
    var packageNumber: Short
        get() = readLong(KEY_CRYPTO_PACKAGE_NUMBER, 1).toShort()
        set(number) {
            writeLong(KEY_CRYPTO_PACKAGE_NUMBER, number.toLong())
        }

    fun updateLastConnectTime() {
        writeLong(KEY_LAST_CONNECT_TIME, Date().time)
    }

    fun clearSession() {
        removeKey(KEY_DEVICE_ADDRESS)
        removeKey(KEY_SESSION_ID)
        removeKey(KEY_CLIENT_TOKEN)
        removeKey(KEY_LAST_CONNECT_TIME)

        removeKey(KEY_CRYPTO_SESSION_KEY)
        removeKey(KEY_CRYPTO_MAC_KEY)
        removeKey(KEY_CRYPTO_PACKAGE_NUMBER)
    }

    private fun readString(key: String, defString: String?): String? {
        // A null from getString leaves the default in place, so a missing key always yields
        // defString.
        var result = defString
        if (preferences != null) {
            val value = preferences!!.getString(key, defString)
            if (value != null) {
                result = value
            }
        }
        return result
    }

    private fun readLong(key: String, defLong: Long): Long {
        return if (preferences != null) preferences!!.getLong(key, defLong) else defLong
    }

    private fun readBytes(key: String): ByteArray? {
        return BytesCodec.decode(readString(key, null))
    }

    /**
     * A null value is ignored instead of removing the key; apply updates the in-memory preferences
     * at once and writes to disk in the background.
     */
    private fun writeString(key: String, data: String?) {
        if (data != null && preferences != null) {
            val editor = preferences!!.edit()
            if (editor != null) {
                editor.putString(key, data)
                editor.apply()
            }
        }
    }

    private fun writeLong(key: String, data: Long) {
        if (preferences != null) {
            val editor = preferences!!.edit()
            if (editor != null) {
                editor.putLong(key, data)
                editor.apply()
            }
        }
    }

    private fun writeBytes(key: String, data: ByteArray?) {
        val encodedBytes = BytesCodec.encode(data)
        if (encodedBytes != null) {
            writeString(key, encodedBytes)
        }
    }

    private fun removeKey(key: String) {
        if (preferences != null) {
            val editor = preferences!!.edit()
            if (editor != null) {
                editor.remove(key)
                editor.apply()
            }
        }
    }

    /**
     * Needs both the session id and the client token; the device address and crypto keys are not
     * checked.
     */
    fun hasSession(): Boolean {
        return sessionId != null && clientToken != null
    }

    companion object {

        private var preferences: SharedPreferences? = null
        @Volatile
        private var instance: SessionStorage? = null
        private val KEY_DEVICE_ADDRESS = "key_bt_device_address"
        private val KEY_SESSION_ID = "key_bt_session_id"
        private val KEY_CLIENT_TOKEN = "key_bt_client_token"
        private val KEY_LAST_CONNECT_TIME = "key_bt_last_connect_time"
        private val KEY_CRYPTO_SESSION_KEY = "key_bt_crypto_session_key"
        private val KEY_CRYPTO_MAC_KEY = "key_bt_crypto_mac_key"
        private val KEY_CRYPTO_PACKAGE_NUMBER = "key_bt_crypto_package_number"


        /**
         * Double-checked locking on the companion: the volatile instance is read once outside the
         * lock and again inside it, so only one SessionStorage is built. Later calls ignore their
         * context argument.
         */
        fun getInstance(context: Context): SessionStorage {
            var localInstance: SessionStorage? = instance
            if (localInstance == null) {
                synchronized(this) {
                    localInstance = instance
                    if (localInstance == null) {
                        localInstance = SessionStorage(context)
                        instance = localInstance
                        preferences = PreferenceManager.getDefaultSharedPreferences(context)
                    }
                }
            }
            return localInstance as SessionStorage
        }
    }
}
