/*
 * Maps an action string to a new GATT operation object bound to the given BluetoothGatt. Each
 * action key is "read" or "write" followed by a characteristic UUID from BtConstant, so the
 * direction and the characteristic together pick the operation. Callers pass one of the companion
 * keys, and createOperation matches it by plain string equality.
 */
package ru.torteza.boxbot.boxboxbluetoot.connector.impl.bt

import android.bluetooth.BluetoothGatt
import unnamed.GattOperation
import unnamed.ReadChallengeOperation
import unnamed.ReadCloseOperation
import unnamed.ReadInitOperation
import unnamed.ReadLoadShipmentOperation
import unnamed.ReadNameOperation
import unnamed.ReadOperationChallengeOperation
import unnamed.ReadReturnShipmentOperation
import unnamed.ReadShipmentOperation
import unnamed.WriteInitOperation
import unnamed.WriteLoadShipmentTokenOperation
import unnamed.WriteReturnShipmentTokenOperation
import unnamed.WriteSessionKeyOperation
import unnamed.WriteShipmentCodeOperation

class GattOperationFactory {

    companion object {

        /**
         * The keys are built once, when the companion object is initialised; for example,
         * readInitAction is "read" followed by the UUID string of Info.INIT.
         */
        val readInitAction = "read"+ BtConstant.Info.INIT.uuid
        val readNameAction = "read"+ BtConstant.Info.NAME.uuid
        val writeInitAction = "write"+ BtConstant.Info.INIT.uuid
        val readCloseAction = "read"+ BtConstant.Info.CLOSE.uuid

        val readChallengeAction = "read"+ BtConstant.Client.CHALLENGE.uuid
        /**
         * Uses the same UUID as readShipmentAction; the different prefix keeps the two keys
         * distinct.
         */
        val writeShipmentCodeAction = "write"+ BtConstant.Client.SHIPMENT_CODE.uuid
        val readShipmentAction = "read"+ BtConstant.Client.SHIPMENT.uuid

        val readOperationChallengeAction = "read"+ BtConstant.Courier.GET_OPERATION_CHALLENGE.uuid
        val writeSessionKeyAction = "write"+ BtConstant.Courier.SESSION_KEY.uuid
        /**
         * Shares its UUID with readLoadShipmentOperationAction, and the return pair below works
         * the same way; the prefixes keep all keys distinct, so every when branch is reachable.
         */
        val writeLoadShipmentOperationTokenAction = "write"+ BtConstant.Courier.LOAD_SHIPMENT_OPERATION_TOKEN.uuid
        val readLoadShipmentOperationAction = "read"+ BtConstant.Courier.LOAD_SHIPMENT_OPERATION.uuid
        val writeReturnShipmentOperationTokenAction = "write"+ BtConstant.Courier.RETURN_SHIPMENT_OPERATION_TOKEN.uuid
        val readReturnShipmentOperationAction = "read"+ BtConstant.Courier.RETURN_SHIPMENT_OPERATION.uuid

        /**
         * Every call builds a fresh operation and passes the gatt handle on unchanged, null
         * included. Any string not among the keys, such as a bare UUID with no prefix, throws
         * IllegalArgumentException.
         */
        fun createOperation(action: String, mBluetoothGatt: BluetoothGatt?): GattOperation {
            val operation: GattOperation
            when (action) {
                readInitAction -> operation = ReadInitOperation(mBluetoothGatt)
                readNameAction -> operation = ReadNameOperation(mBluetoothGatt)

                writeInitAction -> operation = WriteInitOperation(mBluetoothGatt)
                readCloseAction -> operation = ReadCloseOperation(mBluetoothGatt)

                readChallengeAction -> operation = ReadChallengeOperation(mBluetoothGatt)
                writeShipmentCodeAction -> operation = WriteShipmentCodeOperation(mBluetoothGatt)
                readShipmentAction -> operation = ReadShipmentOperation(mBluetoothGatt)

                readOperationChallengeAction -> operation = ReadOperationChallengeOperation(mBluetoothGatt)
                writeSessionKeyAction -> operation = WriteSessionKeyOperation(mBluetoothGatt)
                writeLoadShipmentOperationTokenAction -> operation = WriteLoadShipmentTokenOperation(mBluetoothGatt)
                readLoadShipmentOperationAction -> operation = ReadLoadShipmentOperation(mBluetoothGatt)
                writeReturnShipmentOperationTokenAction -> operation = WriteReturnShipmentTokenOperation(mBluetoothGatt)
                readReturnShipmentOperationAction -> operation = ReadReturnShipmentOperation(mBluetoothGatt)

                else -> throw IllegalArgumentException("illegal action - $action")
            }
            return operation
        }
    }

}
