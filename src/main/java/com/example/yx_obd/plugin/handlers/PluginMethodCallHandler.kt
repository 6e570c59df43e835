/*
 * Bridges a Flutter method channel to Bluetooth and ELM terminal operations, turning each named
 * call into an Rx pipeline whose outcome goes back to the caller and, for lifecycle steps, into
 * the shared PluginStateStore. The expected call order is: connect, initialize ELM, initialize OBD
 * (retried by the caller while told to), start speed forwarding, then stop or close. The current
 * terminal and speed session live in mutable fields read by later calls. Long-lived and in-flight
 * subscriptions sit in one CompositeDisposable, so closing the connection or disposing the handler
 * cancels them together and pending callers are answered with "Canceled".
 */
package com.example.yx_obd.plugin.handlers

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import com.example.yx_obd.bluetooth.BluetoothProvider
import com.example.yx_obd.common.SpeedStatistics
import com.example.yx_obd.elm.terminal.async.AsyncElmTerminalRxUtils
import com.example.yx_obd.plugin.handlers.params.ElmInitializationParams
import com.example.yx_obd.plugin.handlers.params.ObdInitializationParams
import com.example.yx_obd.plugin.handlers.params.ObdPollingParams
import com.example.yx_obd.plugin.handlers.params.PluginElmCommandRequest
import com.example.yx_obd.plugin.mapping.PluginMappers
import com.example.yx_obd.plugin.state.PluginState
import com.example.yx_obd.plugin.state.PluginStateStore
import com.example.yx_obd.plugin.usecases.InitializeObdUseCase
import com.example.yx_obd.plugin.usecases.InitializeObdUseCase.subscribeObdInitializationUseCase
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import com.example.yx_obd.plugin.BindingHolder as ActivityBindingHolder
import com.example.yx_obd.plugin.SchedulerProvider as AppSchedulers
import unnamed.ArgumentsReader
import unnamed.ElmRequest
import unnamed.ElmTerminal
import unnamed.ParsingErrorParams
import unnamed.PluginReplies
import unnamed.SpeedForwarder
import unnamed.SpeedSession
import unnamed.SubscriptionHolder

/**
 * Every reply path answers its MethodChannel.Result exactly once, either through result.success or
 * through a PluginReplies error helper, and most pipelines switch to schedulers.ui before replying
 * or writing stateHolder.state.
 */
internal class PluginMethodCallHandler(
    private val bluetoothProvider: BluetoothProvider,
    private val terminalFactory: ElmTerminal.Factory,
    private val stateHolder: PluginStateStore,
    private val schedulers: AppSchedulers,
    private val bindingHolder: ActivityBindingHolder,
) : MethodChannel.MethodCallHandler {

    /**
     * Terminal created on a successful connect; null before connecting and after
     * closeBluetoothConnection, and every terminal-based call checks it first.
     */
    private var socket: ElmTerminal? = null

    /**
     * Session of the current speed poll, kept only so takeObdState can read its statistics once
     * when forwarding ends or fails.
     */
    private var speedSession: SpeedSession? = null

    // Bluetooth subscriptions etc.
    private val disposables = CompositeDisposable()

    // Speed forwarding subscription, one at a time.
    private val subscriptions = SubscriptionHolder()

    /**
     * Permission is checked first so the provider is never queried without it; the reply is the
     * provider's boolean as is.
     */
    private fun isDiscoveringDevices(result: MethodChannel.Result) {
        if (!bluetoothProvider.hasPermissions()) {
            PluginReplies.isDiscoveringDevices(result, "Bluetooth permission not granted")
        } else {
            result.success(bluetoothProvider.isDiscovering())
        }
    }

    /**
     * Bonded devices are listed only when permission is granted and Bluetooth is enabled;
     * otherwise the first failing check is reported.
     */
    private fun requestBondedDevices(result: MethodChannel.Result) {
        if (!bluetoothProvider.hasPermissions()) {
            PluginReplies.requestBondedDevices(result, "Bluetooth permission not granted")
        } else if (!bluetoothProvider.isEnabled()) {
            PluginReplies.requestBondedDevices(result, "Bluetooth disabled")
        } else {
            val devices = PluginMappers.toDeviceMaps(bluetoothProvider.getBondedDevices())
            result.success(devices)
        }
    }

    /**
     * Sends one ad hoc request on the current terminal and replies with its payload; it leaves
     * stateHolder.state untouched, and every error is built with a null obdState.
     */
    private fun <T> requestCommand(request: ElmRequest<T>, result: MethodChannel.Result) {
        val s = socket
        if (s == null) {
            PluginReplies.requestCommand(result, "No socket")
        } else {
            // The subscription joins disposables, so closeBluetoothConnection or dispose while the
            // request is pending disposes it and doOnDispose answers the caller with "Canceled"
            // instead of leaving the call hanging.
            val onFinish = {
                AsyncElmTerminalRxUtils.subscribeElmCommandResult(
                    source = s.sendRequest(request)
                        .observeOn(schedulers.ui)
                        .doOnDispose { replyCanceled(result) },
                    onSuccess = { value ->
                        result.success(value.value)
                    },
                    onFailure = { throwable ->
                        val error = ErrorMapper.toErrorFromRequest(
                            throwable = throwable,
                            action = PluginState.Error.Action.RequestCommand,
                            obdState = null
                        )
                        PluginReplies.requestCommand(result, PluginMappers.errorToString(error))
                    },
                    onThrowable = { throwable ->
                        val error = ErrorMapper.toErrorFromThrowable(
                            throwable = throwable,
                            action = PluginState.Error.Action.RequestCommand,
                            obdState = null,
                            isConnectionFailure = false
                        )
                        PluginReplies.requestCommand(result, PluginMappers.errorToString(error))
                    }
                )
                    .addTo(disposables)
            }
            onFinish()
        }
    }

    /**
     * Shared by requestCommand's dispose hook; it reuses the requestCommand reply shape, so a
     * cancel looks like any other failed command.
     */
    private fun replyCanceled(result: MethodChannel.Result) {
        PluginReplies.requestCommand(result, "Canceled")
    }

    /**
     * MissingPermission lint is silenced because hasPermissions is checked right below before the
     * enable intent is started.
     */
    @SuppressLint("MissingPermission")
    private fun requestEnableBluetooth(result: MethodChannel.Result) {
        if (!bluetoothProvider.hasPermissions()) {
            PluginReplies.requestEnableBluetooth(result, "Bluetooth permission not granted")
        } else {
            // The enable dialog needs a live activity both to launch the intent and to receive its
            // result, so with no current binding the call fails at once.
            val binding = bindingHolder.current()
            if (binding == null) {
                PluginReplies.requestEnableBluetooth(result, "No activity")
            } else {
                // ResultListener requires binding
                ActivityResultListener.register(binding, REQUEST_ENABLE_BLUETOOTH) { _, _ ->
                    result.success(null)
                }
                // The listener is registered before the activity starts, so the result cannot
                // arrive unobserved; the listener replies success(null) whatever result code comes
                // back, and a launch exception is reported as its toString text.
                try {
                    binding.activity.startActivityForResult(
                        Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE),
                        REQUEST_ENABLE_BLUETOOTH
                    )
                } catch (e: Exception) {
                    PluginReplies.requestEnableBluetooth(result, e.toString())
                }
            }
        }
    }

    /**
     * Health check for an open connection, started by connectToBluetoothDevice; it never replies
     * to a caller and only writes Error states into the store.
     */
    private fun startBluetoothMonitoring(address: String) {
        val observeHc = bluetoothProvider.observeConnectionProblems(address)
            .observeOn(schedulers.ui)
        // When forwarding is active, a connection problem also takes the speed statistics
        // (clearing speedSession) and uses the OnSpeedForwarding action, so the error carries what
        // was collected before the drop.
        observeHc.subscribeBy(
            onError = { throwable ->
                stateHolder.state = ErrorMapper.toErrorFromThrowable(
                    throwable = throwable,
                    action = PluginState.Error.Action.BluetoothConnectionHealthcheck,
                    obdState = null,
                    isConnectionFailure = false
                )
            },
            onNext = { problem ->
                val speedForwarding = stateHolder.state is PluginState.SpeedForwarding
                val obdState = if (speedForwarding) takeObdState() else null
                val action =
                    if (speedForwarding) PluginState.Error.Action.BluetoothConnectionHealthcheckOnSpeedForwarding
                    else PluginState.Error.Action.BluetoothConnectionHealthcheck
                stateHolder.state = ErrorMapper.toErrorFromConnection(
                    problem = problem,
                    action = action,
                    obdState = obdState
                )
            }
        ).addTo(disposables)
    }

    /**
     * The reply is whatever startDiscovery returns, passed through unchanged.
     */
    private fun startDiscovery(result: MethodChannel.Result) {
        if (!bluetoothProvider.hasPermissions()) {
            val message = "Bluetooth permission not granted"
            PluginReplies.startDiscovery(result, message)
        } else {
            result.success(bluetoothProvider.startDiscovery())
        }
    }

    /**
     * Needs a connected terminal; the poll runs until its subscription is replaced or disposed, or
     * it fails.
     */
    private fun startSpeedForwarding(pollingParams: ObdPollingParams, result: MethodChannel.Result) {
        val s = socket
        if (s == null) {
            PluginReplies.startSpeedForwarding(result, "No socket")
        } else if (!s.isConnected()) {
            PluginReplies.startSpeedForwarding(result, "No connection")
        } else {
            // The session is stored before polling starts so takeObdState can read its statistics
            // from any later failure or stop.
            val speedObdSession = SpeedSession.create(pollingParams.toExampleParams())
            speedSession = speedObdSession
            // State turns to SpeedForwarding on subscribe, and doFinally clears the forwarded
            // speed on every way out: completion, error or disposal.
            val onFinish = {
                s.pollCommand(
                    request = pollingParams.command,
                    periodMillis = pollingParams.pollingPeriodMillis,
                    resultFilter = pollingParams.toParsingErrorParams()?.let {
                        ParsingErrorParams(it)
                    },
                    unfilteredResultListener = speedObdSession
                )
                    .observeOn(schedulers.ui)
                    .doOnSubscribe { stateHolder.state = PluginState.SpeedForwarding }
                    .doFinally(::onSpeedForwardingFinally)
                    .let {
                        // Each polled value must be a Number (the cast throws otherwise) and is
                        // sent on through SpeedForwarder after kmhToMps; failures take the session
                        // statistics into the Error state.
                        AsyncElmTerminalRxUtils.subscribeElmCommandResults(
                            source = it,
                            onNextItem = { value ->
                                val kmh = value.value as Number
                                val mps = ErrorMapper.kmhToMps(kmh.toDouble())
                                SpeedForwarder.emit(mps)
                            },
                            onFailure = { throwable ->
                                stateHolder.state = ErrorMapper.toErrorFromRequest(
                                    throwable = throwable,
                                    action = PluginState.Error.Action.SpeedForwarding,
                                    obdState = takeObdState()
                                )
                            },
                            onThrowable = { throwable ->
                                stateHolder.state = ErrorMapper.toErrorFromThrowable(
                                    throwable = throwable,
                                    action = PluginState.Error.Action.SpeedForwarding,
                                    obdState = takeObdState(),
                                    isConnectionFailure = false
                                )
                            },
                        )
                    }.also { subscriptions.set(it) }
                result.success(null)
            }
            onFinish()
        }
    }

    /**
     * Runs from doFinally, so listeners are told speed is unknown whenever polling ends for any
     * reason.
     */
    private fun onSpeedForwardingFinally() {
        // Emit null to clear the forwarded speed.
        SpeedForwarder.emit(null)
    }

    /**
     * Stops polling and returns to ObdInitialized with the collected statistics, but only while
     * the state is still SpeedForwarding, so an Error written by a failed poll is not overwritten.
     */
    private fun stopSpeedForwarding(result: MethodChannel.Result) {
        // Emptying the holder releases the forwarding subscription before its statistics are read.
        subscriptions.set(null)
        // Taken even when the state is not SpeedForwarding, so the session is always cleared; a
        // second stop reads null.
        val value = takeObdState()
        if (stateHolder.state is PluginState.SpeedForwarding) {
            stateHolder.state = PluginState.ObdInitialized.stopSpeedForwarding(value)
        }
        result.success(null)
    }

    /**
     * Mirrors startDiscovery: permission first, then the provider's result as is.
     */
    private fun cancelDiscovery(result: MethodChannel.Result) {
        if (!bluetoothProvider.hasPermissions()) {
            PluginReplies.cancelDiscovery(result, "Bluetooth permission not granted")
        } else {
            result.success(bluetoothProvider.cancelDiscovery())
        }
    }

    /**
     * Tears down the terminal and everything subscribed on it, then closes the terminal on the io
     * scheduler and replies with its address.
     */
    private fun closeBluetoothConnection(result: MethodChannel.Result) {
        val s = socket
        // Cleared up front so calls arriving during the close already see "No socket".
        socket = null
        subscriptions.set(null)
        // clear, unlike dispose, keeps the composite usable, so the close subscription below can
        // still be added; pending requests and the health check are disposed here and their
        // callers get "Canceled".
        disposables.clear()
        // Closing when nothing is connected still succeeds and resets the state to Idle.
        if (s == null) {
            result.success(null)
            stateHolder.state = PluginState.Idle
        } else {
            // Read before closing so the reply and any error message can name the device.
            val address = s.getConnectionId()
            val onFinish = {
                Completable.fromAction {
                    // Run through Completable.fromAction so a throwing close arrives as onError,
                    // becoming an Error state marked as a connection failure.
                    closeSocket(s)
                }
                    .subscribeOn(schedulers.io)
                    .unsubscribeOn(schedulers.io)
                    .observeOn(schedulers.ui)
                    .doOnDispose { replyCloseCanceled(result, address) }
                    .subscribeBy(
                        onError = { throwable ->
                            val error = ErrorMapper.toErrorFromThrowable(
                                throwable = throwable,
                                action = PluginState.Error.Action.CloseBluetoothSocket,
                                obdState = null,
                                isConnectionFailure = true,
                            )
                            PluginReplies.closeBluetoothConnection(
                                result,
                                address,
                                PluginMappers.errorToString(error)
                            )
                            stateHolder.state = error
                        },
                        onComplete = {
                            result.success(address)
                            stateHolder.state = PluginState.Idle
                        }
                    )
                    .addTo(disposables)
            }
            onFinish()
        }
    }

    /**
     * Kept separate so the closing step inside fromAction is a single call.
     */
    private fun closeSocket(socket: ElmTerminal) {
        socket.close()
    }

    /**
     * Cancel reply for a close disposed before it finishes, reusing the close reply shape with the
     * device address.
     */
    private fun replyCloseCanceled(result: MethodChannel.Result, address: String) {
        PluginReplies.closeBluetoothConnection(result, address, "Canceled")
    }

    /**
     * Opens a socket to the given address, wraps it in an ELM terminal and starts the health
     * check.
     */
    private fun connectToBluetoothDevice(address: String, result: MethodChannel.Result) {
        if (!bluetoothProvider.hasPermissions()) {
            PluginReplies.connectToBluetoothDevice(result, address, "Bluetooth permission not granted")
        } else if (!bluetoothProvider.isEnabled()) {
            PluginReplies.connectToBluetoothDevice(result, address, "Bluetooth disabled")
        } else {
            // Connecting is written before the attempt, so a failure moves straight from
            // Connecting to Error.
            stateHolder.state = PluginState.Connecting
            // The connect subscription joins disposables, so a close issued while connecting
            // disposes it and the caller gets "Canceled".
            bluetoothProvider.connect(address)
                .observeOn(schedulers.ui)
                .doOnDispose { replyConnectCanceled(result, address) }
                .subscribeBy(
                    onError = { throwable ->
                        val error = ErrorMapper.toErrorFromThrowable(
                            throwable = throwable,
                            action = PluginState.Error.Action.ConnectBluetooth,
                            obdState = null,
                            isConnectionFailure = true,
                        )
                        PluginReplies.connectToBluetoothDevice(result, address, PluginMappers.errorToString(error))
                        stateHolder.state = error
                    },
                    onSuccess = { socket ->
                        val existing = this@PluginMethodCallHandler.socket
                        if (existing == null) {
                            // A first connection replies success(null); when a terminal was
                            // already held, the caller gets a "Socket exists" error naming the old
                            // address.
                            result.success(null)
                        } else {
                            // In both branches the new socket is still wrapped and stored below,
                            // replacing the held terminal, and the state becomes
                            // BluetoothConnected with the socket's own address.
                            PluginReplies.connectToBluetoothDevice(
                                result,
                                address,
                                "Socket exists: ${this@PluginMethodCallHandler.socket?.getConnectionId()}"
                            )
                            // The held terminal and everything subscribed on it are released
                            // before the new one takes its place.
                            subscriptions.set(null)
                            disposables.clear()
                            Completable.fromAction { closeSocket(existing) }
                                .subscribeOn(schedulers.io)
                                .onErrorComplete()
                                .subscribe()
                        }
                        val s = socket.address()
                        val el = terminalFactory.create(socket)
                        this@PluginMethodCallHandler.socket = el
                        stateHolder.state = PluginState.BluetoothConnected(address = s)
                        // Health check.
                        startBluetoothMonitoring(s)
                    }
                )
                .addTo(disposables)
        }
    }

    /**
     * Cancel reply for a connect disposed before the socket opens.
     */
    private fun replyConnectCanceled(result: MethodChannel.Result, address: String) {
        PluginReplies.connectToBluetoothDevice(result, address, "Canceled")
    }

    /**
     * Reads the session statistics and clears the field, so each session's statistics are handed
     * out at most once; with no session it returns null.
     */
    private fun takeObdState(): SpeedStatistics? {
        val stats: SpeedStatistics? = speedSession?.statistics()
        speedSession = null
        return stats
    }

    /**
     * Sends the configured command list as one sequence; success moves the state to ElmInitialized
     * built from the sequence result, which initializeObd later requires.
     */
    private fun initializeElm(params: ElmInitializationParams, result: MethodChannel.Result) {
        val s = socket
        if (s == null) {
            PluginReplies.initializeElm(result, "No socket")
        } else if (!s.isConnected()) {
            PluginReplies.initializeElm(result, "No connection")
        } else {
            // Sequence failures (onFailure) become errors through toErrorFromResponse, while
            // thrown exceptions go through toErrorFromThrowable; both reply with the error's
            // string and store it.
            AsyncElmTerminalRxUtils.subscribeElmCommands(
                source = s.requestCommands(params.commands)
                    .observeOn(schedulers.ui)
                    .doOnDispose { replyInitializeElmCanceled(result) },
                onSuccess = { sequence ->
                    result.success(null)
                    stateHolder.state = PluginState.ElmInitialized.initializeElm(result = sequence)
                },
                onFailure = { value ->
                    PluginState.Error.fromCommandSequenceError(
                        error = value,
                        action = PluginState.Error.Action.InitializeElm
                    )
                    val error = ErrorMapper.toErrorFromResponse(
                        response = value,
                        action = PluginState.Error.Action.InitializeElm
                    )
                    PluginReplies.initializeElm(result, PluginMappers.errorToString(error))
                    stateHolder.state = error
                },
                onThrowable = { throwable ->
                    val error = ErrorMapper.toErrorFromThrowable(
                        throwable = throwable,
                        action = PluginState.Error.Action.InitializeElm,
                        obdState = null,
                        isConnectionFailure = false,
                    )
                    PluginReplies.initializeElm(result, PluginMappers.errorToString(error))
                    stateHolder.state = error
                },
            ).addTo(disposables)
        }
    }

    /**
     * Cancel reply for an ELM initialization disposed while running.
     */
    private fun replyInitializeElmCanceled(result: MethodChannel.Result) {
        PluginReplies.initializeElm(result, "Canceled")
    }

    /**
     * Runs the OBD initialization use case on the computation scheduler; it is allowed only from
     * ElmInitialized, since that state holds the attempt counter used for retries.
     */
    private fun initializeObd(params: ObdInitializationParams, result: MethodChannel.Result) {
        val s = socket
        if (s == null) {
            PluginReplies.initializeObd(result, "No socket")
        } else if (!s.isConnected()) {
            PluginReplies.initializeObd(result, "No connection")
        } else {
            // Any other state, including an earlier Error, is answered with "Invalid state"
            // without touching the terminal.
            val elmState = stateHolder.state as? PluginState.ElmInitialized
            if (elmState == null) {
                PluginReplies.initializeObd(result, "Invalid state")
            } else {
                // Captured before the run so success, retry and the final error all use the count
                // in force when this attempt started.
                val currentAttempts = elmState.obdInitAttempts
                // Only the use case's start runs on computation; observeOn moves the callbacks
                // back to ui before state is written.
                InitializeObdUseCase.start(s, params.toUseCase(), schedulers.computation)
                    .observeOn(schedulers.ui)
                    .doOnDispose { replyInitializeObdCanceled(result) }
                    .let {
                        // On success the state becomes ObdInitialized carrying currentAttempts.
                        it.subscribeObdInitializationUseCase(
                            onSuccessResult = { initObdResult ->
                                result.success(null)
                                stateHolder.state = PluginState.ObdInitialized.initializeObd(
                                    result = initObdResult,
                                    attempt = currentAttempts
                                )
                            },
                            onErrorResult = { errorResult ->
                                if (params.shouldRetry(errorResult, currentAttempts)) {
                                    // A retryable failure is answered with success carrying the
                                    // attempt count rather than an error, and the state stays
                                    // ElmInitialized through withFailedAttempt, so the caller can
                                    // call initializeObd again; for example with obdInitAttempts 2
                                    // and shouldRetry true, the reply is 2.
                                    result.success(currentAttempts)
                                    stateHolder.state = elmState.withFailedAttempt(errorResult)
                                } else {
                                    // Once shouldRetry refuses, the failure becomes an Error
                                    // state, so further initializeObd calls get "Invalid state"
                                    // until ELM is initialized again.
                                    val error = ErrorMapper.toErrorFromInitialize(
                                        errorResult = errorResult,
                                        action = PluginState.Error.Action.InitializeObd
                                    )
                                    PluginReplies.initializeObd(result, PluginMappers.errorToString(error))
                                    stateHolder.state = error
                                }
                            },
                            onError = { throwable ->
                                val error = ErrorMapper.toErrorFromThrowable(
                                    throwable = throwable,
                                    action = PluginState.Error.Action.InitializeObd,
                                    obdState = null,
                                    isConnectionFailure = false
                                )
                                PluginReplies.initializeObd(result, PluginMappers.errorToString(error))
                                stateHolder.state = error
                            }
                        )
                    }
                    .addTo(disposables)
            }
        }
    }

    /**
     * Cancel reply for an OBD initialization disposed while running.
     */
    private fun replyInitializeObdCanceled(result: MethodChannel.Result) {
        PluginReplies.initializeObd(result, "Canceled")
    }

    /**
     * Dispatches on the method name; argument parsing happens here, before the handler, so a bad
     * argument throws inside onMethodCall instead of being answered through the result.
     */
    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        when (call.method) {

            "isDiscoveringDevices" -> isDiscoveringDevices(result)

            "requestBondedDevices" -> requestBondedDevices(result)

            "requestEnableBluetooth" -> requestEnableBluetooth(result)

            "startDiscovery" -> startDiscovery(result)

            "cancelDiscovery" -> cancelDiscovery(result)

            "connectToBluetoothDevice" -> {
                // The non-null assertion throws if the call carries no "address" string.
                connectToBluetoothDevice(
                    address = call.argument<String>("address")!!,
                    result = result
                )
            }

            "closeBluetoothConnection" -> closeBluetoothConnection(result)

            "requestCommand" -> {
                // The call arguments are read into a command request and converted with toRequest
                // before anything is sent.
                val req = PluginElmCommandRequest.parse(ArgumentsReader.arguments(call))
                requestCommand(request = req.toRequest(), result)
            }
            "initializeElm" -> initializeElm(
                params = ElmInitializationParams.parse(ArgumentsReader.arguments(call)),
                result
            )

            "initializeObd" -> initializeObd(
                params = ObdInitializationParams.parse(ArgumentsReader.arguments(call)),
                result
            )
            "startSpeedForwarding" -> startSpeedForwarding(
                pollingParams = ObdPollingParams.parse(ArgumentsReader.arguments(call)),
                result = result
            )
            "stopSpeedForwarding" -> stopSpeedForwarding(result)

            else -> {
                // Names not listed here are answered with notImplemented, the channel's standard
                // reply for unknown methods.
                result.notImplemented()
            }
        }
    }

    /**
     * Cancels forwarding, the health check and any pending calls, each of which then gets its
     * "Canceled" reply; clear keeps the handler usable afterwards, and the socket field is left as
     * it is.
     */
    fun dispose() {
        // Subscriptions are disposed as well (i.e. health check etc.).
        subscriptions.set(null)
        disposables.clear()
    }

    /**
     * Used both for startActivityForResult and for registering the matching result listener, so
     * the two must stay the same value.
     */
    private companion object {
        // Request code for the Bluetooth enable activity result.
        private const val REQUEST_ENABLE_BLUETOOTH = 909090
    }
}
