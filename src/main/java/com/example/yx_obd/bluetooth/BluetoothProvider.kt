/*
 * Defines Bluetooth access: permission and adapter queries, discovery control, connecting by
 * address, and streams of discovered devices, bond changes, discovery state and connection
 * problems.
 */
package com.example.yx_obd.bluetooth

import android.bluetooth.BluetoothDevice
import io.reactivex.Observable
import io.reactivex.Single as SingleSource
import unnamed.BluetoothConnection

interface BluetoothProvider {

    fun hasPermissions(): Boolean

    fun observeConnectionProblems(address: String): Observable<ConnectionProblem>

    fun connect(address: String): SingleSource<BluetoothConnection>

    fun observeDiscoveredDevices(): Observable<BluetoothDevice>

    fun observeBondStateChanges(): Observable<BluetoothDevice>

    fun isDiscovering2(): Boolean

    fun cancelDiscovery2(): Boolean

    fun startDiscovery2(): Boolean

    fun isEnabled2(): Boolean

    fun getBondedDevices2(): Set<BluetoothDevice>

    fun observeIsDiscovering(): Observable<Boolean>

    /**
     * Reasons a watched connection can end: the device dropped, or the adapter was switched off.
     */
    enum class ConnectionProblem {
        DeviceDisconnected, BluetoothDisabled
    }
}
