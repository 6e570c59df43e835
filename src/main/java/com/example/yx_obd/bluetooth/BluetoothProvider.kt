/*
 * Defines Bluetooth access: permission and adapter queries, discovery control, connecting by
 * address, and streams of discovered devices, bond changes, discovery state and connection
 * problems.
 */
package com.example.yx_obd.bluetooth

import android.bluetooth.BluetoothDevice
import io.reactivex.Observable
import io.reactivex.Single
import unnamed.BluetoothConnection

interface BluetoothProvider {

    fun hasPermissions(): Boolean

    fun observeConnectionProblems(address: String): Observable<ConnectionProblem>

    fun connect(address: String): Single<BluetoothConnection>

    fun observeDiscoveredDevices(): Observable<BluetoothDevice>

    fun observeBondStateChanges(): Observable<BluetoothDevice>

    fun isDiscovering(): Boolean

    fun cancelDiscovery(): Boolean

    fun startDiscovery(): Boolean

    fun isEnabled(): Boolean

    fun getBondedDevices(): Set<BluetoothDevice>

    fun observeIsDiscovering(): Observable<Boolean>

    /**
     * Reasons a watched connection can end: the device dropped, or the adapter was switched off.
     */
    enum class ConnectionProblem {
        DeviceDisconnected, BluetoothDisabled
    }
}
