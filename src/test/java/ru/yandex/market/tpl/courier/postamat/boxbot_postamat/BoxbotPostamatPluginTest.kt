/*
 * Exercises the locker plugin's method channel against a simulated locker from LockerInRange. The
 * steps run in order: a reset with nothing connected, a scan that finds the placed locker, reading
 * its info and challenge, a session started with certificates, and cell openings. Each step
 * depends on the one before: info is only filled after the scan, and openCell runs only after
 * startSession. Replies are compared as text made of a code and a state.
 */
package ru.yandex.market.tpl.courier.postamat.boxbot_postamat

import android.os.Looper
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

@RunWith(RobolectricTestRunner::class)
class BoxbotPostamatPluginTest {
    private val dart = DartSide(FlutterEngineCache.getInstance().get("flutter_yandex_driver_ui_engine")!!)

    @Test
    fun aResetWithNoConnectionIsAnswered() {
        // With no locker connected, reset still answers code 0 and state 0.
        assertEquals("success {code=0, state=0}", dart.call("boxbot_postamat", "reset").toString())
    }

    @Test
    fun scansStartsASessionAndOpensACellOfTheLocker() {
        val locker = LockerInRange.testLocker()
        // Places the test locker within reach of the app under the given address. The scan that
        // follows finds it there.
        LockerInRange.place(RuntimeEnvironment.getApplication(), locker, "C0:FF:EE:00:10:01")

        assertEquals("success true", dart.call("boxbot_postamat", "startScan").toString())
        // Advances the main looper two seconds so the scan can find the locker and connect before
        // the info is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val info = dart.call("boxbot_postamat", "getPostamatInfo").value as Map<*, *>
        val data = info["data"] as Map<*, *>
        // connectState 1, id 1001 and the name come from the test locker, read alongside the
        // reply's state and code.
        assertEquals(listOf(0, 0, 1, 1001L, "BoxBot 1001"),
            listOf(info["state"], info["code"], data["connectState"], data["postamatId"], data["postamatName"]))
        // The courier challenge comes back as a byte array of length 8.
        assertEquals(8, (dart.call("boxbot_postamat", "getCourierChallenge").value as ByteArray).size)

        // The three certificates are PEM texts that LockerInRange produces for the names
        // "cartridge", "system" and "root".
        val certs = mapOf("pem" to LockerInRange.pem("cartridge"), "systemCert" to LockerInRange.pem("system"),
            "rootCert" to LockerInRange.pem("root"), "checkCertValid" to true)
        assertEquals("success {code=0, state=0}", dart.call("boxbot_postamat", "startSession", certs).toString())
        val cell = mapOf("shipmentType" to 0, "idStage" to 3, "idShipment" to 77L, "lockerId" to 1, "cellId" to 5,
            "sign" to byteArrayOf(1, 2, 3))
        assertEquals("success {code=0, state=0}", dart.call("boxbot_postamat", "openCell", cell).toString())
        // The locker's journal records the cell, shipment, stage, package number and the sign
        // length (3 bytes) from the request.
        assertEquals("opened delivery locker 1 cell 5 shipment 77 stage 3 package 1 sign 3 bytes", locker.journal.last())
        // Map `+` replaces cellId with 40 and shipmentType with 1 in the same request; the plugin
        // then answers with code 4 and state 0.
        assertEquals("success {code=4, state=0}",
            dart.call("boxbot_postamat", "openCell", cell + ("cellId" to 40) + ("shipmentType" to 1)).toString())
    }
}
