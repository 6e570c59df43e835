/*
 * Starts locker sessions against a simulated locker and checks whether the client resumes the old
 * session or sets new keys, based on a last-connect time stored in the default shared preferences.
 * The test rewrites that time between sessions. Each `scanAndStartSession` repeats the scan, a
 * two-second wait and startSession. The locker is placed once, so every step reads the same
 * growing journal to see what the client did.
 */
package ru.yandex.market.tpl.courier.postamat.boxbot_postamat

import android.os.Looper
import android.preference.PreferenceManager
import devices.boxbot.LockerInRange
import io.flutter.driver.DartSide
import io.flutter.embedding.engine.FlutterEngineCache
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The client keeps a locker session 20 minutes from its last connect: then it makes new keys. */
@RunWith(RobolectricTestRunner::class)
class LockerSessionExpiryTest {
    private val dart = DartSide(FlutterEngineCache.getInstance().get("flutter_yandex_driver_ui_engine")!!)
    /**
     * One locker per test instance; its journal keeps entries across all sessions in the test.
     */
    private val locker = LockerInRange.testLocker()
    private val certs = mapOf("pem" to LockerInRange.pem("cartridge"), "systemCert" to LockerInRange.pem("system"),
        "rootCert" to LockerInRange.pem("root"), "checkCertValid" to true)

    private fun scanAndStartSession(): String {
        dart.call("boxbot_postamat", "startScan")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        return dart.call("boxbot_postamat", "startSession", certs).toString()
    }

    /**
     * Stores now minus minutes × 60_000 ms. For example, 19 gives a time 1_140_000 ms in the past.
     * `commit` writes synchronously, so the next session sees the value.
     */
    private fun lastConnectMinutesAgo(minutes: Int) {
        @Suppress("DEPRECATION")
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
            .putLong("key_bt_last_connect_time", System.currentTimeMillis() - minutes * 60_000L).commit()
    }

    /**
     * The shipment fields are fixed and only cellId varies. The one-byte sign appears in the
     * journal as "sign 1 bytes".
     */
    private fun openCell(cellId: Int) = dart.call("boxbot_postamat", "openCell", mapOf("shipmentType" to 0,
        "idStage" to 1, "idShipment" to 2, "lockerId" to 1, "cellId" to cellId, "sign" to byteArrayOf(9))).toString()

    @Test
    fun reusesTheStoredKeysWithin20MinutesAndMakesNewOnesAfter() {
        LockerInRange.place(RuntimeEnvironment.getApplication(), locker, "C0:FF:EE:00:10:01")
        assertEquals("success {code=0, state=0}", scanAndStartSession())
        // take(14) cuts each entry to its first 14 characters. That is exactly "session opened",
        // while "keys set" stays whole.
        assertEquals(listOf("session opened", "keys set"), locker.journal.map { it.take(14) })

        lastConnectMinutesAgo(19)
        assertEquals("success {code=0, state=0}", scanAndStartSession())
        // substringBeforeLast(" ") drops the last word of the entry before comparing.
        assertEquals("session resumed", locker.journal.last().substringBeforeLast(" "))
        assertEquals("success {code=0, state=0}", openCell(3))
        assertEquals(true, locker.journal.last().endsWith("package 1 sign 1 bytes"))

        // 21 minutes is past the 20-minute limit, so this session sets new keys instead of
        // resuming.
        lastConnectMinutesAgo(21)
        assertEquals("success {code=0, state=0}", scanAndStartSession())
        assertEquals("keys set", locker.journal.last())
        assertEquals("success {code=0, state=0}", openCell(4))
        assertEquals(true, locker.journal.last().endsWith("cell 4 shipment 2 stage 1 package 1 sign 1 bytes"))
    }
}
