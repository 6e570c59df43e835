/*
 * The host's part for a locker: puts a BoxbotLocker in radio range of the Robolectric device. It
 * turns on BLE, the GPS provider and the adapter, makes the locker advertise the info service so
 * that a scan finds it, and sets each GATT connection to it up with the locker's services and
 * its LockerGattPeer, then reports the link connected.
 */
package devices.boxbot

import android.app.Application
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.security.KeyFactory
import java.security.spec.PKCS8EncodedKeySpec
import java.util.Base64
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBluetoothGatt

object LockerInRange {
    /** The test certificates in src/test/resources/locker (made once with openssl). */
    fun pem(name: String): String = javaClass.getResource("/locker/$name.pem")!!.readText()

    /** A locker with the test cartridge key, id 1001, and cells 1..12 of lockers 1 and 2. */
    fun testLocker(name: String = "BoxBot 1001") = BoxbotLocker(1001, name, cartridgeKey(), mapOf(1 to (1..12).toSet(), 2 to (1..12).toSet()))

    fun place(app: Application, locker: BoxbotLocker, address: String) {
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true)
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val manager = app.getSystemService(BluetoothManager::class.java)!!
        val adapter = manager.adapter
        shadowOf(adapter).setEnabled(true)
        val device = adapter.getRemoteDevice(address)
        shadowOf(device).setName(locker.name)
        shadowOf(device).setGattConnectionInterceptor { gatt ->
            val link = Shadow.extract<ShadowBluetoothGatt>(gatt)
            LockerGattPeer.services().forEach { link.addDiscoverableService(it) }
            link.setGattCallback(LockerGattPeer(locker, link.gattCallback))
            shadowOf(manager).addDevice(BluetoothProfile.GATT, BluetoothProfile.STATE_CONNECTED, device)
            Handler(Looper.getMainLooper()).post {
                link.gattCallback.onConnectionStateChange(gatt, 0, BluetoothProfile.STATE_CONNECTED)
            }
        }
        shadowOf(adapter.bluetoothLeScanner).addScanResult(
            ScanResult(device, ScanRecord.parseFromBytes(advertisement(locker.name)), -60, SystemClock.elapsedRealtimeNanos()))
    }

    /** Flags, the complete 128-bit service list (the info service) and the complete name. */
    private fun advertisement(name: String): ByteArray {
        val uuid = ByteBuffer.allocate(16).order(ByteOrder.LITTLE_ENDIAN)
            .putLong(BoxbotLocker.INFO_SERVICE.leastSignificantBits).putLong(BoxbotLocker.INFO_SERVICE.mostSignificantBits).array()
        val nameBytes = name.toByteArray(Charsets.UTF_8)
        return byteArrayOf(2, 0x01, 0x06, 17, 0x07) + uuid + byteArrayOf((nameBytes.size + 1).toByte(), 0x09) + nameBytes
    }

    private fun cartridgeKey() = KeyFactory.getInstance("RSA").generatePrivate(PKCS8EncodedKeySpec(Base64.getMimeDecoder().decode(
        javaClass.getResource("/locker/cartridge.key")!!.readText().lines().filter { !it.startsWith("-----") }.joinToString(""))))
}
