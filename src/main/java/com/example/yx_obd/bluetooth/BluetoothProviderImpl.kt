/*
 * Implements BluetoothProvider on the platform BluetoothAdapter, which is obtained lazily from the
 * system BluetoothManager on first use. Query and discovery methods call the adapter directly. The
 * observe methods turn system broadcasts from BroadcastObservables into typed streams. connect
 * resolves the device on the io scheduler, stops discovery and opens a secure RFCOMM socket. If
 * that connect throws, it retries with a socket built through reflection. The permission checks
 * ask for the connect and scan grants only on API 31 and later.
 */
package com.example.yx_obd.bluetooth

import android.Manifest
import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothSocket
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import java.io.IOException
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import ru.yandex.taxi.common.optional.filterPresent
import com.example.yx_obd.plugin.SchedulerProvider as AppSchedulers
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleEmitter
import unnamed.BluetoothConnection
import unnamed.BluetoothSocketConnection
import unnamed.BroadcastObservables
import unnamed.Optionals

class BluetoothProviderImpl(
    private val appContext: Context,
    private val schedulers: AppSchedulers
) : BluetoothProvider {

    /**
     * PUBLICATION mode may run the initializer on several threads at once, but only the first
     * stored result is kept and returned to every caller.
     */
    private val managerLazy: Lazy<BluetoothManager> = lazy(LazyThreadSafetyMode.PUBLICATION) {
        appContext.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
    }
    private val adapterLazy: Lazy<BluetoothAdapter> = lazy(LazyThreadSafetyMode.PUBLICATION) {
        manager.adapter
    }

    private val manager: BluetoothManager
        get() = managerLazy.value

    private val adapter: BluetoothAdapter
        get() = adapterLazy.value


    /**
     * Emits the device carried by every ACTION_BOND_STATE_CHANGED broadcast, whichever bond state
     * it moved to.
     */
    override fun observeBondStateChanges(): Observable<BluetoothDevice> {
        return BroadcastObservables.observe(
            appContext,
            arrayOf(BluetoothDevice.ACTION_BOND_STATE_CHANGED),
            true
        ).map { intent ->
            intent.getParcelableExtra(
                BluetoothDevice.EXTRA_DEVICE
            ) as BluetoothDevice?
        }
    }

    override fun connect(address: String): Single<BluetoothConnection> {
        // getRemoteDevice runs inside fromCallable, so a malformed address becomes an error of the
        // returned Single instead of a throw at call time. Subscribing and disposing both happen
        // on the io scheduler, because the socket connect further down blocks.
        return Single.fromCallable { adapter.getRemoteDevice(address) }
            .flatMap { device ->
                createConnectObservable(device, true)
            }
        .subscribeOn(schedulers.io)
        .unsubscribeOn(schedulers.io)
    }

    @SuppressLint("MissingPermission")
    override fun observeIsDiscovering(): Observable<Boolean> {

        // STARTED maps to true and FINISHED maps to false. distinctUntilChanged drops repeats, so
        // two STARTED broadcasts in a row produce a single true.
        return BroadcastObservables.observe(
            appContext, arrayOf(
                BluetoothAdapter.ACTION_DISCOVERY_STARTED,
                BluetoothAdapter.ACTION_DISCOVERY_FINISHED
            ),
            true
        )
            .map { intent ->
                intent.action == BluetoothAdapter.ACTION_DISCOVERY_STARTED
            }.distinctUntilChanged()

    }

    override fun isEnabled() = adapter.isEnabled

    @SuppressLint("MissingPermission")
    override fun cancelDiscovery() = adapter.cancelDiscovery()

    @SuppressLint("MissingPermission")
    override fun getBondedDevices(): Set<BluetoothDevice> {
        // A null result from the adapter is turned into an empty set, so callers never receive
        // null.
        return adapter.bondedDevices ?: emptySet()
    }

    @SuppressLint("MissingPermission")
    override fun isDiscovering() = adapter.isDiscovering

    @SuppressLint("MissingPermission")
    override fun startDiscovery() = adapter.startDiscovery()

    override fun hasPermissions(): Boolean {
        return hasConnectPermission() && hasScanPermission()
    }

    /**
     * Only broadcasts that parseConnectionProblem maps to a problem for this address pass through.
     * Other broadcasts become an empty Optional, which filterPresent then removes.
     */
    override fun observeConnectionProblems(address: String): Observable<BluetoothProvider.ConnectionProblem> {
        return BroadcastObservables.observe(
            appContext,
            arrayOf(
                BluetoothDevice.ACTION_ACL_DISCONNECTED,
                BluetoothAdapter.ACTION_STATE_CHANGED
            ),
            true
        )
            .observeOn(schedulers.ui)
            .subscribeOn(schedulers.ui)
            .map { intent ->
                val problem: BluetoothProvider.ConnectionProblem?
                        = parseConnectionProblem(intent, address)
                Optionals.ofNullable(problem)
            }
            .filterPresent()
    }

    override fun observeDiscoveredDevices(): Observable<BluetoothDevice> {
        return BroadcastObservables.observe(appContext, arrayOf(BluetoothDevice.ACTION_FOUND), true)
            .map { intent -> Optionals.ofNullable(intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE) as BluetoothDevice?) }
            .filterPresent()
    }

    private fun hasConnectPermission(): Boolean {
        // Below API 31 this runtime permission does not exist, so the check passes; from API 31
        // on, the permission must actually be granted.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.S
            || appContext.checkSelfPermission(Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED

    }

    private fun hasScanPermission(): Boolean {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.S
            || appContext.checkSelfPermission(Manifest.permission.BLUETOOTH_SCAN) == PackageManager.PERMISSION_GRANTED
    }

    @SuppressLint("MissingPermission")
    private fun createConnectObservable(
        device: BluetoothDevice,
        secure: Boolean
    ): Single<BluetoothConnection> {

        // This is called from connect's flatMap, so it runs on the io scheduler just before the
        // Single below is subscribed.
        adapter.cancelDiscovery()

        // Each failure ends the Single with a BluetoothConnectionException whose message names the
        // step that failed: socket creation, reflection lookup or reflection connect.
        return Single.create { emitter: SingleEmitter<BluetoothConnection> ->
            val socket: BluetoothSocketConnection?
            try {
                socket = createNativeSocket(device, secure)
            } catch (e: IOException) {
                emitter.onError(
                    BluetoothConnectionException("createNativeSocket: ${e.message}", e)
                )
                return@create
            }
            val delivered = AtomicBoolean(false)
            emitter.setCancellable {
                if (delivered.compareAndSet(false, true)) closeNativeSocket(socket)
            }

            try {
                // Блокирующий вызов - запрос на соединение
                socket.connect()
                if (delivered.compareAndSet(false, true)) emitter.onSuccess(socket)
                return@create
            } catch (e: IOException) {
                // Disposed while connecting: the cancellable closed the socket and nobody waits.
                if (emitter.isDisposed) return@create
                // The first connect failed, so a second socket is built by reflection for the same
                // remote device. After a 500 ms pause its connect is tried, and on success that
                // socket is wrapped and emitted instead.
                var reflectionSocket: BluetoothSocket?
                try {
                    reflectionSocket = createReflectionSocket(socket.bluetoothSocket.remoteDevice)
                } catch (e: Exception) {
                    emitter.onError(
                        BluetoothConnectionException(
                            "reflectionNativeSocket: ${e.message}",
                            e
                        )
                    )
                    return@create
                }

                try {
                    Thread.sleep(500L)
                    reflectionSocket.connect()
                    if (emitter.isDisposed) reflectionSocket.close()
                    else emitter.onSuccess(BluetoothSocketConnection(reflectionSocket))

                } catch (e: Exception) {
                    runCatching { reflectionSocket.close() }
                    emitter.tryOnError(
                        BluetoothConnectionException(
                            "reflectionSocket.connect: ${e.message}",
                            e
                        )
                    )
                    return@create
                }
            }

        }
    }

    private fun parseConnectionProblem(
        intent: Intent,
        address: String
    ): BluetoothProvider.ConnectionProblem? {
        // ACL_DISCONNECTED gives DeviceDisconnected only when the device's address matches the
        // watched one exactly, so another device dropping gives null. ACTION_STATE_CHANGED gives
        // BluetoothDisabled only for STATE_OFF; states such as TURNING_OFF or ON give null. Any
        // other action gives null.
        return when (intent.action) {
            BluetoothDevice.ACTION_ACL_DISCONNECTED -> {
                val d: BluetoothDevice? = intent.getParcelableExtra(
                    BluetoothDevice.EXTRA_DEVICE
                ) as BluetoothDevice?
                return if (address == d?.address) {
                    BluetoothProvider.ConnectionProblem.DeviceDisconnected
                } else null
            }
            BluetoothAdapter.ACTION_STATE_CHANGED -> {
                val extras = intent.extras
                return if (extras != null
                    && extras.getInt(BluetoothAdapter.EXTRA_STATE)
                    == BluetoothAdapter.STATE_OFF
                ) {
                    BluetoothProvider.ConnectionProblem.BluetoothDisabled
                } else null
            }
            else -> null
        }
    }

    @SuppressLint("MissingPermission")
    @Throws(IOException::class)
    private fun createNativeSocket(
        device: BluetoothDevice,
        secure: Boolean
    ): BluetoothSocketConnection {
        // Both branches use the same service UUID. The secure variant asks for an authenticated,
        // encrypted link, and the insecure variant does not.
        val socket = if (secure) {
            device.createRfcommSocketToServiceRecord(sppUuid)
        }
        else {
            device.createInsecureRfcommSocketToServiceRecord(sppUuid)
        }
        return BluetoothSocketConnection(socket)
    }

    @Throws(Exception::class)
    private fun createReflectionSocket(device: BluetoothDevice): BluetoothSocket {
        // Looks up createRfcommSocket(int) on the device's runtime class and calls it with 1. A
        // failed lookup or invocation is thrown on to the caller, which reports it as a reflection
        // error.
        val method = device.javaClass.getMethod("createRfcommSocket", Int::class.javaPrimitiveType)
        return method.invoke(device, 1) as BluetoothSocket
    }

    private fun closeNativeSocket(socket: BluetoothSocketConnection) {
        socket.close()
    }

    companion object {
        /**
         * Service UUID used by both the secure and the insecure socket factories.
         */
        private val sppUuid = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB")
    }
}
