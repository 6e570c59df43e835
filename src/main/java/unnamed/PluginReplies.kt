/*
 * Error replies of the yx_obd methods: code "yx_obd/error/<method>", the message, and for the
 * connection methods the device address as details.
 */
package unnamed

import io.flutter.plugin.common.MethodChannel

/**
 * Each method sends exactly one error reply on the given Result, so a caller uses one of these in
 * place of success. For example, startDiscovery(result, "Bluetooth off") sends the code
 * "yx_obd/error/startDiscovery" and the message "Bluetooth off", with null details.
 */
object PluginReplies {
    fun isDiscoveringDevices(result: MethodChannel.Result, message: String) = error(result, "isDiscoveringDevices", message)
    fun requestBondedDevices(result: MethodChannel.Result, message: String) = error(result, "requestBondedDevices", message)
    fun requestEnableBluetooth(result: MethodChannel.Result, message: String) = error(result, "requestEnableBluetooth", message)
    fun startDiscovery(result: MethodChannel.Result, message: String) = error(result, "startDiscovery", message)
    fun cancelDiscovery(result: MethodChannel.Result, message: String) = error(result, "cancelDiscovery", message)
    fun requestCommand(result: MethodChannel.Result, message: String) = error(result, "requestCommand", message)
    fun initializeElm(result: MethodChannel.Result, message: String) = error(result, "initializeElm", message)
    fun initializeObd(result: MethodChannel.Result, message: String) = error(result, "initializeObd", message)
    fun startSpeedForwarding(result: MethodChannel.Result, message: String) = error(result, "startSpeedForwarding", message)

    /**
     * The address becomes the reply's details, so Dart can tell which device the failure concerns.
     * closeBluetoothConnection works the same way.
     */
    fun connectToBluetoothDevice(result: MethodChannel.Result, address: String, message: String) =
        error(result, "connectToBluetoothDevice", message, address)

    fun closeBluetoothConnection(result: MethodChannel.Result, address: String, message: String) =
        error(result, "closeBluetoothConnection", message, address)

    /**
     * Details default to null, so the methods without an address send none.
     */
    private fun error(result: MethodChannel.Result, method: String, message: String, details: Any? = null) =
        result.error("yx_obd/error/$method", message, details)
}
