/*
 * Stands in for the locker's side of a GATT link: the services it offers, and a callback set
 * between the GATT stack and the app's callback. The locker answers each read and write, and the
 * answer reaches the app's callback on the main looper, later, as a real stack delivers it.
 */
package devices.boxbot

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattService
import android.os.Handler
import android.os.Looper

@Suppress("DEPRECATION")
class LockerGattPeer(private val locker: BoxbotLocker, private val app: BluetoothGattCallback) : BluetoothGattCallback() {
    private val main = Handler(Looper.getMainLooper())

    override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) {
        main.post { app.onConnectionStateChange(gatt, status, newState) }
    }

    override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) {
        main.post { app.onServicesDiscovered(gatt, status) }
    }

    override fun onCharacteristicRead(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, value: ByteArray, status: Int) =
        answerRead(gatt, characteristic)

    override fun onCharacteristicRead(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) =
        answerRead(gatt, characteristic)

    override fun onCharacteristicWrite(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) {
        val answer = locker.onWrite(characteristic.uuid, characteristic.value ?: ByteArray(0))
        main.post { app.onCharacteristicWrite(gatt, characteristic, answer) }
    }

    private fun answerRead(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic) {
        val answer = locker.onRead(characteristic.uuid)
        main.post {
            characteristic.value = answer
            app.onCharacteristicRead(gatt, characteristic, BluetoothGatt.GATT_SUCCESS)
        }
    }

    companion object {
        /** The locker's services: info and courier, each characteristic readable and writable. */
        fun services(): List<BluetoothGattService> = listOf(
            service(BoxbotLocker.INFO_SERVICE, BoxbotLocker.NAME, BoxbotLocker.INIT, BoxbotLocker.CLOSE),
            service(BoxbotLocker.COURIER_SERVICE, BoxbotLocker.SESSION_KEY, BoxbotLocker.CHALLENGE, BoxbotLocker.LOAD, BoxbotLocker.RETURN)
        )

        private fun service(uuid: java.util.UUID, vararg characteristics: java.util.UUID) =
            BluetoothGattService(uuid, BluetoothGattService.SERVICE_TYPE_PRIMARY).apply {
                for (c in characteristics) addCharacteristic(BluetoothGattCharacteristic(c,
                    BluetoothGattCharacteristic.PROPERTY_READ or BluetoothGattCharacteristic.PROPERTY_WRITE,
                    BluetoothGattCharacteristic.PERMISSION_READ or BluetoothGattCharacteristic.PERMISSION_WRITE
                ).apply { value = ByteArray(0) })
            }
    }
}
