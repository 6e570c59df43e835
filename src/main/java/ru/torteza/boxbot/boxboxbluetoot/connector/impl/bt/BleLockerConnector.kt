/*
 * Drives a BLE GATT connection to a locker and runs its read and write commands as
 * request/response pairs keyed by action strings. Each command is stored in the callbacks and
 * pendingData maps before it runs; gattCallback's read, write and notify events come back through
 * onResponse, parseAndComplete and complete, which drop and then call the stored callback. A
 * connection comes from a stored address, the scanner (via onValue) or a reconnect. After service
 * discovery a 52-byte session payload is written, and only when that succeeds are the queued
 * commands sent again. State, session values and the maps are shared by all paths, and
 * notifyStatus is silenced while isResetting is set.
 */
package ru.torteza.boxbot.boxboxbluetoot.connector.impl.bt

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.content.Context
import android.os.Handler
import android.os.Looper

import java.security.SecureRandom
import java.util.UUID

import ru.torteza.boxbot.boxboxbluetoot.client.impl.ClientType
import ru.torteza.boxbot.boxboxbluetoot.model.RequestResult

import unnamed.BbConfig
import unnamed.BoxLockerApi
import unnamed.EventCallback
import unnamed.HexUtils
import unnamed.LockerConnector
import unnamed.Logger
import unnamed.StringListener
import unnamed.TriFunction

class BleLockerConnector(private val context: Context, private val clientType: ClientType, private val bbConfig: BbConfig) : LockerConnector, StringListener {

    /**
     * Ignores repeat calls while a reset is running, that is while it still holds a handle. The
     * flag is cleared when a new connection reports STATE_CONNECTED, or at once when there is no
     * handle to release.
     */
    override fun reset(callback: EventCallback<Int, RequestResult<ByteArray>, Unit>) {
        if (isResetting && gatt != null)
            return

        isResetting = true

        // The device counts as reachable only if the system lists a connected GATT device whose
        // address equals deviceAddress; if the manager is missing this is false.
        val btManager: BluetoothManager? = context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager?
        val deviceIsConnected = btManager?.getConnectedDevices(BluetoothProfile.GATT)?.any { it.address == deviceAddress }
            ?: false

        if (gatt != null) {
            if (deviceIsConnected) {
                // device is available
                Logger.info("BleLockerConnector: reset() while connected")
                // A reachable device is sent the close command, then disconnected, and its result
                // is passed on unchanged.
                sendResetRequest { status: Int, requestResult: RequestResult<ByteArray> ->
                    disconnect2()
                    callback.invoke(status, requestResult)
                }
            } else {
                // device is NOT available
                Logger.info("BleLockerConnector: reset() while NOT connected")
                // With no live link, the handle is disconnected now and released after resetDelay,
                // and the caller gets status 0 with an empty payload.
                disconnect2()
                Handler(Looper.getMainLooper()).postDelayed({
                    close()
                    callback.invoke(0, RequestResult(data = ByteArray(0)))
                }, bbConfig.resetDelay())
            }
        } else {
            // No handle to release: the reset ends at once and the caller gets status 0 with an
            // empty payload.
            isResetting = false
            handler.post {
                callback.invoke(0, RequestResult(data = ByteArray(0)))
            }
        }

        // These run at once, before the asynchronous branches above finish. Clearing sessionKey
        // makes buildSessionBytes create a new session next time, and clearing deviceAddress makes
        // reconnectToLastDevice return false.
        scanner.stop()
        sessionKey = null
        connectCallback = null
        deviceAddress = null
    }

    /**
     * Unlike disconnect2, this releases the handle, so a later command must go through
     * connectToDevice again.
     */
    private fun close() {
        Logger.info("BleLockerConnector: close()")
        state = STATE_DISCONNECTED
        refreshGatt(gatt)
        gatt?.close()
        gatt = null
    }

    private fun sendResetRequest(callback: EventCallback<Int, RequestResult<ByteArray>, Unit>) {
        sendCommand(GattOperationFactory.readCloseAction, callback, null)
    }

    private fun connect(address: String) {
        // Called with a scanned address. Only a link that is not disconnected and has no sessionId
        // takes the refresh-and-report-status-1 branch; every other case opens a new connection.
        if (state != STATE_DISCONNECTED && sessionId == null) {
            refreshGatt(gatt)
            notifyStatus(1)
        } else
            connectToDevice(address)
    }

    /**
     * The handle is kept so the disconnect still reaches onConnectionStateChange, which then calls
     * close.
     */
    private fun disconnect2() {
        Logger.info("BleLockerConnector: disconnect()")
        state = STATE_DISCONNECTED
        refreshGatt(gatt)
        gatt?.disconnect()
    }

    /**
     * Обрабатывает ответ операции. При первой ошибке обновляет кэш GATT и повторяет ожидающие запросы,
     * при повторной - разрывает соединение и завершает запрос с ошибкой.
     */
    private fun onResponse(characteristicUUID: String, status: Int, value: ByteArray?) {
        // Keys have the form "read", "write" or "notify" plus the characteristic UUID, so a
        // callback is found only if its action string equals that key. refreshCount counts
        // status-1 replies since the last success: the first one refreshes the cache and resends,
        // and a second one fails the request.
        when (status) {
            BluetoothGatt.GATT_SUCCESS -> {
                refreshCount = 0
                parseAndComplete(characteristicUUID, 0, value)
            }
            1 -> {
                if (refreshCount == 0) {
                    Logger.debug("<<<Need refresh")
                    refreshGatt(gatt)
                    resendPendingRequests()
                    refreshCount++
                    return
                }
                disconnect2()
                parseAndComplete(characteristicUUID, 1, null)
            }
            else -> parseAndComplete(characteristicUUID, 1, null)
        }
    }

    /**
     * getRemoteDevice rejects a malformed address by throwing rather than returning null;
     * setListener catches that.
     */
    private fun connectToDevice(address: String): Boolean {
        Logger.info("Trying to get remote device $address.")

        // Retrieve bluetooth device and check its valid
        val device = bluetoothAdapter?.getRemoteDevice(address)
        if (device == null) {
            Logger.info("Device not found. Unable to connect.")
            notifyStatus(3)
            return false
        }

        // Start the process of connecting to the device
        val autoConnect: Boolean = badConnectCount != 0

        Logger.info("Trying to create a new Ble connection to $address with auto_connect = $autoConnect.")

        gatt?.close()
        gatt = device.connectGatt(context, autoConnect, gattCallback, BluetoothDevice.TRANSPORT_LE)
        // Status 0 is reported as soon as the attempt starts. Success or failure comes later in
        // onConnectionStateChange.
        refreshGatt(gatt)

        deviceAddress = address
        sessionStore.deviceAddress = address

        state = STATE_CONNECTING
        // Notify connecting started
        notifyStatus(0)

        return true;
    }

    /**
     * Both stored values must be present to reuse a session, which sets the leading flag to 1.
     * Otherwise a new 16-byte random key and a 32-character uppercase hex id are made and saved,
     * so setListener can load them again.
     */
    private fun buildSessionBytes(): ByteArray {
        var connected = 0

        if (sessionKey != null && sessionId != null) {
            Logger.info("Use exist session id")
            connected = 1
        } else {
            Logger.info("Create new session id")

            val key = ByteArray(16)
            sessionKey = key

            random.nextBytes(key);

            // A UUID is 36 characters; dropping the four dashes leaves 32 ASCII characters, which
            // fill bytes 20–51 exactly.
            sessionId = UUID.randomUUID().toString().replace("-", "").uppercase();

            sessionStore.sessionId = sessionKey
            sessionStore.clientToken = sessionId
            sessionStore.updateLastConnectTime()
        }

        // Layout: connected flag, client type, protocol version, cipher version, 16-byte key, 32-byte session id
        val data = ByteArray(52)
        if (sessionKey != null) {
            data[0] = connected.toByte()
            data[1] = clientType.getType()
            data[2] = 0x00.toByte()
            data[3] = 0x02.toByte()
            System.arraycopy(sessionKey, 0, data, 4, 16)
            System.arraycopy(sessionId!!.toByteArray(Charsets.UTF_8), 0, data, 20, 32)
        }
        return data
    }

    private fun sendSessionData(data: ByteArray, callback: EventCallback<Int, RequestResult<ByteArray>, Unit>) {
        sendCommand(GattOperationFactory.writeInitAction, callback, data)
    }

    /**
     * Replies to these three reads carry no leading result byte, so parseAndComplete passes them
     * on whole.
     */
    private fun isSpecialAction(key: String): Boolean {
        return listOf(GattOperationFactory.readOperationChallengeAction, GattOperationFactory.readLoadShipmentOperationAction, GattOperationFactory.readReturnShipmentOperationAction).contains(key)
    }

    /**
     * Для обычных операций первый байт данных - это код результата, остальные байты передаются в колбэк.
     * Данные особых операций передаются целиком.
     */
    private fun parseAndComplete(key: String, requestResultCode: Int, data: ByteArray?) {
        // The transport code and the device result byte go into complete in that order. The
        // callback's first argument is therefore 0/1 for the GATT exchange, and RequestResult
        // holds the device's byte. Example: reply [0x00, 0xAB, 0xCD] with transport 0 gives
        // callback(0, RequestResult(0, [AB, CD])).
        var status: Int
        val recData: ByteArray?
        if (data != null) {
            if (isSpecialAction(key)) {
                status = 0
                recData = data
            } else {
                try {
                    // An empty reply makes data[0] throw, and the request completes with transport
                    // 1, result 1 and the raw array.
                    status = data[0].toInt()
                    recData = data.copyOfRange(1, data.size)
                } catch (e: Exception) {
                    complete(key, 1, 1, data)
                    return
                }
            }
        } else {
            // Write and notify events carry no value, so they complete with result 0 and null
            // data.
            recData = null
            status = 0
        }
        complete(key, requestResultCode, status, recData)
    }

    private fun retryIfFailed(action: String, res: Boolean) {
        // execute returning false means the operation could not be started. The link is dropped
        // and the action fails at once instead of waiting for a callback.
        if (!res) {
            disconnect2()
            parseAndComplete(action, 1, null)
        }
    }

    private fun notifyStatus(status: Int) {
        if (!isResetting)
            BluetoothDeviceScanner.broadcastState(status, context, connectCallback)
    }

    private val sessionStore: SessionStorage
        get() = SessionStorage.getInstance(context)

    private var state = STATE_DISCONNECTED
    private var gatt: BluetoothGatt? = null
    /**
     * Only one request per action can be outstanding: a second command with the same action
     * replaces the earlier callback and payload.
     */
    private var callbacks = HashMap<String, EventCallback<Int, RequestResult<ByteArray>, Unit>>()
    /**
     * Holds each unfinished command's payload so it can be run again after a reconnect or a cache
     * refresh. Entries leave only through complete or the shouldClearPending reset.
     */
    private var pendingData = HashMap<String, ByteArray?>()
    private var sessionKey: ByteArray? = null
    private var sessionId: String? = null
    private var connectCallback: BoxLockerApi.ProgressCallback? = null
    private var deviceAddress: String? = null
    /**
     * Consecutive status-1 GATT replies; a success resets it to 0.
     */
    private var refreshCount = 0
    /**
     * Set to 1 by the first status-133 disconnect and back to 0 after the next connect or a final
     * disconnect, so a connection is retried once.
     */
    private var badConnectCount = 0
    private var isResetting = false

    private val random = SecureRandom()
    private val handler: Handler = Handler(Looper.getMainLooper())

    private val bluetoothManager = context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
    private val bluetoothAdapter = bluetoothManager.adapter
    private var scanner = BluetoothDeviceScanner(this, context, bbConfig)

    /**
     * Every queued command is run again on the current handle with its stored payload; one that
     * cannot start fails through retryIfFailed.
     */
    private fun resendPendingRequests() {
        for (key in HashMap(pendingData).keys) {
            if (!pendingData.containsKey(key))
                continue
            retryIfFailed(key,
                // Use gatt connect params
                GattOperationFactory.createOperation(key, gatt)
                    .execute(pendingData[key])
            )
        }
    }

    /**
     * Looks up and calls the handle's refresh method by reflection to drop its cached services. It
     * then blocks the calling thread for 500 ms, and any exception is only logged.
     */
    private fun refreshGatt(gatt: BluetoothGatt?) {
        try {
            gatt?.let {
                val refresh = it.javaClass.getMethod("refresh")
                refresh.invoke(it)
                Thread.sleep(500)
            }

        } catch (e: Exception) {
            Logger.info("Exception: $e")
        }
    }

    /**
     * Various callback methods defined by the BLE API.
     */
    private val gattCallback = object : BluetoothGattCallback() {
        override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) {

            when (newState) {
                // Service discovery is delayed by discoverDelay after the link comes up. Reaching
                // this state also ends a reset.
                BluetoothProfile.STATE_CONNECTED -> {
                    state = STATE_CONNECTED
                    Logger.info("Connected to GATT server. $status, $newState")
                    // Attempts to discover services after successful connection.
                    handler.postDelayed({ discoverServicesDelayed(this@BleLockerConnector) }, bbConfig.discoverDelay())

                    isResetting = false
                }

                BluetoothProfile.STATE_DISCONNECTED -> {
                    Logger.info("Disconnected from GATT server [status=$status, newState=$newState, bad connect=$badConnectCount]")
                    // Stop scanning for new devices
                    scanner.stop()
                    close()

                    // First failure with status 133: retry the connection once
                    if (status == 133 && badConnectCount == 0) {
                        badConnectCount++
                        handler.postDelayed({ reconnectDelayed(this@BleLockerConnector) }, bbConfig.reconnectDelay())
                        return
                    }

                    // Interrupts all
                    val copy = HashMap(callbacks)
                    for (action in copy.keys) {
                        parseAndComplete(action, 1, null)
                    }

                    // Status 6 is reported when the retry failed with no stored session and status
                    // 2 for an ordinary disconnect. With a stored session, it is cleared and
                    // setListener runs again, starting over.
                    if (badConnectCount != 0) {
                        // No hope for the best, reconnection failed
                        if (sessionStore.hasSession()) {
                            Logger.info("Cat'n reconnect in: connect. Start scan. Clean data")
                            sessionStore.clearSession()

                            // Start full init
                            setListener(connectCallback)
                        } else
                            notifyStatus(6)
                    } else {
                        // inform everyone of disconnection
                        notifyStatus(2)
                    }
                }

                else -> {
                    Logger.info("BluetoothGattCallback() - status=$status newState=$newState")
                    return
                }
            }
            // Reached after connected and disconnected events but not after the 133 retry or other
            // states.
            badConnectCount = 0
        }

        override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) {
            Logger.debug("        !! onServicesDiscovered received: $status")

            if (status == BluetoothGatt.GATT_SUCCESS) {
                // The payload goes through sendCommand under the init action. complete removes
                // that entry from pendingData before calling back, so resendPendingRequests does
                // not send it again.
                val sessionData = buildSessionBytes()

                sendSessionData(sessionData) { index: Int, result: RequestResult<ByteArray> ->
                    if (index == 0 && result.code == 0) {
                        resendPendingRequests()
                        notifyStatus(1)
                        connectCallback = null
                    } else {
                        // A rejected init with a stored session clears it and runs setListener
                        // again. Without one, status 8 is reported and every queued command fails
                        // with the init's codes.
                        if (sessionStore.hasSession()) {
                            Logger.info("Cat'n reconnect in: init session. Start scan. Clean data")
                            sessionStore.clearSession()

                            state = STATE_DISCONNECTED

                            // Start full init
                            setListener(connectCallback)
                        } else {
                            sessionKey = null
                            notifyStatus(8)
                            for (key in HashMap(pendingData).keys)
                                complete(key, index, result.code, null)
                        }
                    }
                }
            } else {
                notifyStatus(6)
            }
        }

        override fun onCharacteristicRead(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) {
            Logger.debug("<<< Characteristic read, state=$status: ${characteristic.uuid}:(${characteristic.value} = ${HexUtils.toHex(characteristic.value)})")
            onResponse("read" + characteristic.uuid, status, characteristic.value)
        }

        override fun onCharacteristicWrite(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) {
            Logger.debug("<<< Characteristic write, state=$status: ${characteristic.uuid}:(${characteristic.value} = ${HexUtils.toHex(characteristic.value)})")
            onResponse("write" + characteristic.uuid, status, null)
        }

        override fun onCharacteristicChanged(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic) {
            Logger.debug("<<< Characteristic changed : ${characteristic.uuid}:(${characteristic.value} = ${HexUtils.toHex(characteristic.value)})")
            // Notifications always count as success with no payload.
            onResponse("notify" + characteristic.uuid, 0, null)
        }

        private fun discoverServicesDelayed(bleLockerConnector: BleLockerConnector) {
            // discoverServices is called inside the log message, so this line starts discovery as
            // well as logging it.
            Logger.info("Attempting to start service discovery:" + bleLockerConnector.gatt?.discoverServices())
        }

        private fun reconnectDelayed(bleLockerConnector: BleLockerConnector) {
            bleLockerConnector.reconnectToLastDevice()
        }
    }

    override fun getPostamatId(callback: TriFunction<Int, RequestResult<ByteArray>, String?, Unit>) {
        // The third argument is read from sessionId when the reply arrives, not when the request
        // is sent.
        sendCommand(GattOperationFactory.readInitAction, { status: Int, requestResult: RequestResult<ByteArray> -> callback.invoke(status, requestResult, sessionId) }, null)
    }

    override fun readReturnShipment(callback: EventCallback<Int, RequestResult<ByteArray>, Unit>) {
        sendCommand(GattOperationFactory.readReturnShipmentOperationAction, callback, null)
    }

    override fun writeSessionKey(data: ByteArray, callback: EventCallback<Int, RequestResult<ByteArray>, Unit>) {
        sendCommand(GattOperationFactory.writeSessionKeyAction, callback, data)
    }

    override fun readName(callback: EventCallback<Int, RequestResult<ByteArray>, Unit>) {
        sendCommand(GattOperationFactory.readNameAction, callback, null)
    }

    override fun readOperationChallenge(callback: EventCallback<Int, RequestResult<ByteArray>, Unit>) {
        sendCommand(GattOperationFactory.readOperationChallengeAction, callback, null)
    }

    override fun onValue(address: String) {
        connect(address)
    }

    /**
     * A stored key, client token and address try a direct reconnect first. connectToDevice
     * returning false or throwing falls through to startScan.
     */
    override fun setListener(progressCallback: BoxLockerApi.ProgressCallback?) {
        this.connectCallback = progressCallback

        // Init data
        this.sessionKey = sessionStore.sessionId
        this.sessionId = sessionStore.clientToken

        if (bbConfig.shouldClearPending())
            this.pendingData = HashMap()

        // Try reconnect
        if (sessionKey != null && sessionId != null && sessionStore.deviceAddress != null) {
            try {
                if (connectToDevice(sessionStore.deviceAddress!!)) {
                    Logger.info("Reconnect data: data valid, try connect")
                    return
                }
                Logger.info("Reconnect data: data NOT valid, start scan")
            } catch (e: Exception) {
                Logger.error("Reconnect data: reconnect error", e)
            }
        }

        startScan(progressCallback)
    }

    private fun reconnectToLastDevice(): Boolean {
        Logger.info("Trying to reconnect to " + deviceAddress + ".")

        // Skip reconnection while resetting
        if (isResetting) {
            Logger.info("ResetState. Reconnection to $deviceAddress is skipped.")
            return false
        }

        // With no remembered address nothing is attempted, and queued commands stay pending.
        deviceAddress?.let { address ->
            return connectToDevice(address)
        }

        return false
    }

    /**
     * The command is queued before anything else, so on a disconnected link it waits for the
     * session write and resendPendingRequests. On a live link it runs now and is also kept for a
     * possible resend.
     */
    private fun sendCommand(action: String, callback: EventCallback<Int, RequestResult<ByteArray>, Unit>, data: ByteArray?) {
        storePending(action, callback, data)

        if (state == STATE_DISCONNECTED)
            reconnectToLastDevice()
        else
            retryIfFailed(action,
                // Use gatt connect params
                GattOperationFactory.createOperation(action, gatt)
                    .execute(data)
            )
    }

    private fun storePending(action: String, callback: EventCallback<Int, RequestResult<ByteArray>, Unit>, data: ByteArray?) {
        callbacks[action] = callback
        pendingData[action] = data
    }

    private fun complete(action: String, status: Int, requestResultCode: Int, data: ByteArray?) {
        // Removed before the callback runs, so work started inside the callback cannot resend this
        // action.
        pendingData.remove(action)

        callbacks.remove(action)?.let { callback ->
            Logger.info("<<< Callback state:$requestResultCode, data:${HexUtils.toHex(data)}")
            callback(status, RequestResult(requestResultCode, data))
        }
    }

    override fun readLoadShipment(callback: EventCallback<Int, RequestResult<ByteArray>, Unit>) {
        sendCommand(GattOperationFactory.readLoadShipmentOperationAction, callback, null)
    }

    override fun writeLoadShipmentToken(data: ByteArray, callback: EventCallback<Int, RequestResult<ByteArray>, Unit>) {
        sendCommand(GattOperationFactory.writeLoadShipmentOperationTokenAction, callback, data)
    }

    override fun writeReturnShipmentToken(data: ByteArray, callback: EventCallback<Int, RequestResult<ByteArray>, Unit>) {
        sendCommand(GattOperationFactory.writeReturnShipmentOperationTokenAction, callback, data)
    }

    /**
     * Clearing sessionKey here makes buildSessionBytes always create a new session after a scan.
     * When a connection already exists or is starting, only its status is reported.
     */
    private fun startScan(progressCallback: BoxLockerApi.ProgressCallback?) {
        sessionKey = null
        when (state) {
            STATE_DISCONNECTED -> {
                // Start scan
                scanner.start(progressCallback)
            }
            STATE_CONNECTED -> {
                notifyStatus(1)
                connectCallback = null
            }
            STATE_CONNECTING -> notifyStatus(0)
        }
    }

    companion object {
        private const val STATE_DISCONNECTED = 0
        private const val STATE_CONNECTING = 1
        private const val STATE_CONNECTED = 2
    }
}
