/*
 * Builds the plugin's objects for one engine attachment. The lazy fields create a single
 * PluginStateStore and a single BluetoothProviderImpl, which the event providers and the method
 * handler share. Because the store is shared, state changes made while handling method calls show
 * up on the state event stream. The create methods wrap each provider's observe function as an
 * event channel, or build the handler and its method channel. Each create call makes a new
 * channel. The lazy blocks use NONE, so they have no locking and must be reached from one thread.
 */
package com.example.yx_obd.plugin

import android.content.Context
import com.example.yx_obd.bluetooth.BluetoothProviderImpl
import com.example.yx_obd.plugin.handlers.PluginBluetoothObservableProvider
import com.example.yx_obd.plugin.handlers.PluginMethodCallHandler
import com.example.yx_obd.plugin.handlers.PluginStateObservableProvider
import com.example.yx_obd.plugin.handlers.SpeedObservableProvider
import com.example.yx_obd.plugin.state.PluginStateStore
import io.flutter.embedding.engine.plugins.FlutterPlugin
import kotlin.LazyThreadSafetyMode

internal class Di(
    private val binding: FlutterPlugin.FlutterPluginBinding,
    private val bindingHolder: BindingHolder,
) {
    /**
     * Read from the binding on every access instead of being cached.
     */
    private val appContext: Context get() = binding.applicationContext

    /**
     * Always returns the AppSchedulers singleton, so every component gets the same schedulers.
     */
    private val schedulers: SchedulerProvider get() = AppSchedulers
    /**
     * One store instance serves both the state event channel and createMethodCallHandler.
     */
    private val stateHolder by lazy(LazyThreadSafetyMode.NONE) { PluginStateStore(schedulers) }

    /**
     * Shared by the three bluetooth event channels and the method handler, so they all see the
     * same adapter state.
     */
    private val bluetoothProvider by lazy(LazyThreadSafetyMode.NONE) {
        BluetoothProviderImpl(appContext, schedulers)
    }

    private val stateObservableProvider by lazy(LazyThreadSafetyMode.NONE) {
        PluginStateObservableProvider(stateHolder, schedulers)
    }

    private val speedObservableProvider by lazy(LazyThreadSafetyMode.NONE) {
        SpeedObservableProvider(schedulers)
    }

    private val bluetoothObservableProvider by lazy(LazyThreadSafetyMode.NONE) {
        PluginBluetoothObservableProvider(bluetoothProvider, schedulers)
    }

    fun createStateEventChannel() = ChannelFactory.eventChannel(
        binding,
        "yx_obd/event/state",
        stateObservableProvider::observe,
    )

    fun createSpeedEventChannel() = ChannelFactory.eventChannel(
        binding,
        "yx_obd/event/speed",
        speedObservableProvider::observe,
    )

    fun createBondStateChangesEventChannel() = ChannelFactory.eventChannel(
        binding,
        "yx_obd/event/bond_state_changes",
        bluetoothObservableProvider::observeBondStateChanges,
    )

    fun createDiscoveredDevicesEventChannel() = ChannelFactory.eventChannel(
        binding,
        "yx_obd/event/discovered_devices",
        bluetoothObservableProvider::observeDiscoveredDevices,
    )

    fun createIsDiscoveringDevicesEventChannel() = ChannelFactory.eventChannel(
        binding,
        "yx_obd/event/is_discovering_devices",
        bluetoothObservableProvider::observeIsDiscovering,
    )

    /**
     * Unlike the lazy providers, the terminal factory is built anew on each call.
     */
    fun createMethodCallHandler() = PluginMethodCallHandler(
        bluetoothProvider = bluetoothProvider,
        terminalFactory = ObdSocket.TerminalFactory(schedulers),
        stateHolder = stateHolder,
        schedulers = schedulers,
        bindingHolder = bindingHolder,
    )

    fun createMethodChannel(handler: PluginMethodCallHandler) = ChannelFactory.methodChannel(
        binding,
        "yx_obd/methods",
        handler,
    )
}
