/*
 * Connects AltBeacon ranging and the Android Bluetooth adapter to Flutter through one method
 * channel and two event channels on the engine's binary messenger. Attaching builds every channel
 * and handler, and detaching stops ranging and unregisters them all. The plugin is also its own
 * LifecycleOwner: the lifecycle property exposes lifecycleRegistry, and the plugin passes itself to
 * RangingStreamHandler. All lateinit fields are set only in onAttachedToEngine, so detaching or
 * reading lifecycle before attaching throws UninitializedPropertyAccessException.
 */
package unnamed

import android.bluetooth.BluetoothAdapter
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.common.MethodChannel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import org.altbeacon.beacon.BeaconManager
import ru.yandex.yx_beacon.BluetoothMethodHandler
import ru.yandex.yx_beacon.RangingStreamHandler

/** YxBeaconPlugin */
class YxBeaconPlugin : FlutterPlugin, LifecycleOwner {
    private lateinit var channel : MethodChannel
    private lateinit var rangingChannel: EventChannel
    private lateinit var bluetoothStateChannel: EventChannel
    private lateinit var lifecycleRegistry: LifecycleRegistry
    private lateinit var beaconManager: BeaconManager
    private lateinit var rangingStreamHandler: RangingStreamHandler
    private lateinit var bluetoothStateStreamHandler: BluetoothStateStreamHandler
    /**
     * Nullable because BluetoothAdapter.getDefaultAdapter returns null on devices without
     * Bluetooth, and it reaches BluetoothMethodHandler as is.
     */
    private var bluetoothAdapter: BluetoothAdapter? = null

    override val lifecycle: Lifecycle
        get() = lifecycleRegistry

    override fun onAttachedToEngine(flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
        val context = flutterPluginBinding.applicationContext
        // The registry is built before RangingStreamHandler, which receives this plugin as its
        // LifecycleOwner.
        lifecycleRegistry = LifecycleRegistry(this)
        lifecycleRegistry.setCurrentState(Lifecycle.State.INITIALIZED)
        // AltBeacon hands back one shared manager per application, not a fresh instance.
        beaconManager = BeaconManager.getInstanceForApplication(context)
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
        // These channel names are the contract with the Dart side and must match it exactly.
        channel = MethodChannel(flutterPluginBinding.binaryMessenger, "yx_beacon")
        rangingChannel = EventChannel(flutterPluginBinding.binaryMessenger, "yx_beacon.rangingChannel")
        rangingStreamHandler = RangingStreamHandler(context, beaconManager, this)
        bluetoothStateChannel = EventChannel(flutterPluginBinding.binaryMessenger, "yx_beacon.bluetoothStateChannel")
        bluetoothStateStreamHandler = BluetoothStateStreamHandler(context)
        bluetoothStateChannel.setStreamHandler(bluetoothStateStreamHandler)
        channel.setMethodCallHandler(BluetoothMethodHandler(context, bluetoothAdapter))
        rangingChannel.setStreamHandler(rangingStreamHandler)
        // STARTED is passed only after every handler is registered.
        lifecycleRegistry.setCurrentState(Lifecycle.State.STARTED)
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        // Ranging stops before DESTROYED is passed and before the handlers are cleared.
        rangingStreamHandler.stopRanging()
        lifecycleRegistry.setCurrentState(Lifecycle.State.DESTROYED)
        channel.setMethodCallHandler(null)
        rangingChannel.setStreamHandler(null)
        bluetoothStateChannel.setStreamHandler(null)
    }
}
