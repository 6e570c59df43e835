/*
 * One read or write of a locker characteristic on a GATT handle. execute starts it and says
 * whether it started: false when there is no handle, the service or characteristic was not
 * discovered, or the stack refused. The answer comes later through the GATT callback.
 */
package unnamed

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothStatusCodes
import android.os.Build
import java.util.UUID

abstract class GattOperation(
    private val gatt: BluetoothGatt?,
    private val service: UUID,
    private val characteristic: UUID,
    private val write: Boolean
) {
    @Suppress("DEPRECATION")
    fun execute(data: ByteArray?): Boolean {
        val gatt = gatt ?: return false
        val target = gatt.getService(service)?.getCharacteristic(characteristic) ?: return false
        if (!write) return gatt.readCharacteristic(target)
        val value = data ?: ByteArray(0)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            return gatt.writeCharacteristic(target, value, target.writeType) == BluetoothStatusCodes.SUCCESS
        target.value = value
        return gatt.writeCharacteristic(target)
    }
}
