/*
 * Tests reading, through the yx_binary_preferences channel of the cached UI engine, a binaryprefs
 * store that StoreWriter encrypted with fixed secrets. initialize takes the same secrets plus
 * persistable schemes, and must come before any get. Each get reads one key by its type, and the
 * schemes give getPersistable the field types of each value. Decryption failures are also sent on
 * yx_binary_preferences/error_events.
 */
package ru.yandex.yx_binary_preferences

import io.flutter.driver.DartSide
import io.flutter.embedding.engine.FlutterEngineCache
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class YxBinaryPreferencesPluginTest {
    private val dart = DartSide(FlutterEngineCache.getInstance().get("flutter_yandex_driver_ui_engine")!!)
    private val secrets = mapOf(
        "prefsName" to "driver", "keySecret" to "key-secret-0016b", "valueSecret" to "value-secret-16b",
        "valueVector" to "vector-0016bytes",
    )
    /**
     * shift has four type codes for its four written fields; odd's single code 7 is refused by
     * getPersistable below.
     */
    private val settings = secrets + ("schemes" to mapOf("shift" to listOf(2, 5, 1, 0), "odd" to listOf(7)))

    private fun call(method: String, argument: Any?) = dart.call("yx_binary_preferences", method, argument).toString()

    @Test
    fun readsValuesEncryptedWithTheSecretsThatInitializeGives() {
        StoreWriter.write(RuntimeEnvironment.getApplication(), secrets + mapOf(
            "int" to mapOf("rides" to 42), "double" to mapOf("rating" to 4.87), "bool" to mapOf("online" to false),
            "string" to mapOf("name" to "Ivan"), "float" to mapOf("fuel" to 0.5f), "long" to mapOf("since" to 1700000000000L),
            "persistable" to mapOf("shift" to listOf(8, 123.5, "night", true), "odd" to listOf(1)),
        ))
        val errors = dart.listen("yx_binary_preferences/error_events")

        // Before initialize, any get fails with NullPointerException.
        assertEquals("error NullPointerException: null", call("getInt", "rides"))
        assertEquals("success null", call("initialize", settings))
        assertEquals("success 42", call("getInt", "rides"))
        assertEquals("success 4.87", call("getDouble", "rating"))
        assertEquals("success false", call("getBool", "online"))
        assertEquals("success Ivan", call("getString", "name"))
        assertEquals("success 0.5", call("getFloat", "fuel"))
        assertEquals("success 1700000000000", call("getLong", "since"))
        // A key that isn't in the store gives null rather than an error.
        assertEquals("success null", call("getInt", "missing"))
        assertEquals("success [8, 123.5, night, true]", call("getPersistable", "shift"))
        assertEquals("error NotImplementedError: Type 7 not supported", call("getPersistable", "odd"))

        // With a wrong value secret, getInt replies 0 and the cipher error is sent once on
        // error_events.
        assertEquals("success null", call("initialize", settings + ("valueSecret" to "wrong-secret-16b")))
        assertEquals("success 0", call("getInt", "rides"))
        assertEquals(listOf("error:1e000065:Cipher functions:OPENSSL_internal:BAD_DECRYPT"), errors)
        assertEquals("success null", call("initialize", settings + ("keySecret" to "other-secret-16b")))
        // With a different key secret the key isn't found, so the reply is null.
        assertEquals("success null", call("getInt", "rides"))
        // Each secret above is 16 characters; a five-character key secret is refused when
        // initialize runs.
        assertEquals("error IllegalArgumentException: Key secret must be 16, 24 or 32 bytes",
            call("initialize", settings + ("keySecret" to "short")))
    }
}
