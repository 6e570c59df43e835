/*
 * The locker's characteristic operations, one class per action key of GattOperationFactory.
 */
package unnamed

import android.bluetooth.BluetoothGatt
import ru.torteza.boxbot.boxboxbluetoot.connector.impl.bt.BtConstant.Client
import ru.torteza.boxbot.boxboxbluetoot.connector.impl.bt.BtConstant.Courier
import ru.torteza.boxbot.boxboxbluetoot.connector.impl.bt.BtConstant.Info

/**
 * Each class only fixes the service, characteristic and direction for GattOperation; a read class
 * ignores the data passed to execute, and its value arrives later through the GATT callback.
 */
class ReadInitOperation(gatt: BluetoothGatt?) : GattOperation(gatt, Info.SERVICE.toUuid(), Info.INIT.toUuid(), false)
class ReadNameOperation(gatt: BluetoothGatt?) : GattOperation(gatt, Info.SERVICE.toUuid(), Info.NAME.toUuid(), false)
/**
 * The same INIT characteristic as ReadInitOperation, written instead of read; a null data argument
 * writes an empty array.
 */
class WriteInitOperation(gatt: BluetoothGatt?) : GattOperation(gatt, Info.SERVICE.toUuid(), Info.INIT.toUuid(), true)
class ReadCloseOperation(gatt: BluetoothGatt?) : GattOperation(gatt, Info.SERVICE.toUuid(), Info.CLOSE.toUuid(), false)

/**
 * These three address the Client service and the classes below the Courier service, so if a
 * service was not discovered every class of that group returns false from execute.
 */
class ReadChallengeOperation(gatt: BluetoothGatt?) : GattOperation(gatt, Client.SERVICE.toUuid(), Client.CHALLENGE.toUuid(), false)
class WriteShipmentCodeOperation(gatt: BluetoothGatt?) : GattOperation(gatt, Client.SERVICE.toUuid(), Client.SHIPMENT_CODE.toUuid(), true)
class ReadShipmentOperation(gatt: BluetoothGatt?) : GattOperation(gatt, Client.SERVICE.toUuid(), Client.SHIPMENT.toUuid(), false)

class ReadOperationChallengeOperation(gatt: BluetoothGatt?) :
    GattOperation(gatt, Courier.SERVICE.toUuid(), Courier.GET_OPERATION_CHALLENGE.toUuid(), false)
/**
 * On Android 13 and later, write classes send data with the characteristic's own writeType and
 * count as started only when the stack answers BluetoothStatusCodes.SUCCESS.
 */
class WriteSessionKeyOperation(gatt: BluetoothGatt?) :
    GattOperation(gatt, Courier.SERVICE.toUuid(), Courier.SESSION_KEY.toUuid(), true)
class WriteLoadShipmentTokenOperation(gatt: BluetoothGatt?) :
    GattOperation(gatt, Courier.SERVICE.toUuid(), Courier.LOAD_SHIPMENT_OPERATION_TOKEN.toUuid(), true)
class ReadLoadShipmentOperation(gatt: BluetoothGatt?) :
    GattOperation(gatt, Courier.SERVICE.toUuid(), Courier.LOAD_SHIPMENT_OPERATION.toUuid(), false)
class WriteReturnShipmentTokenOperation(gatt: BluetoothGatt?) :
    GattOperation(gatt, Courier.SERVICE.toUuid(), Courier.RETURN_SHIPMENT_OPERATION_TOKEN.toUuid(), true)
class ReadReturnShipmentOperation(gatt: BluetoothGatt?) :
    GattOperation(gatt, Courier.SERVICE.toUuid(), Courier.RETURN_SHIPMENT_OPERATION.toUuid(), false)
