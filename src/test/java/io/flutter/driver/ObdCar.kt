/*
 * The host's part for OBD runs: a car whose ELM327 adapter (stubs/devices/elm327) is paired under
 * an address and answers on the RFCOMM socket that Robolectric hands out for that device.
 */
package io.flutter.driver

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.Intent
import devices.elm327.Elm327Adapter
import java.util.UUID
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

object ObdCar {
    private val permissions = arrayOf(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN)
    private val spp = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB")

    fun grantBluetooth() = shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*permissions)

    /** The user turns Bluetooth on, accepting the enable request that [activity] started, if any. */
    fun enableBluetooth(activity: Activity) {
        HostRadio.switch(true)
        val request = shadowOf(activity).nextStartedActivityForResult ?: return
        if (request.intent.action == BluetoothAdapter.ACTION_REQUEST_ENABLE) {
            shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null)
        }
    }

    /** Pairs the car's adapter as [name] at [address] and starts it on the device's socket. */
    fun plug(address: String, name: String): Elm327Adapter {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val granted = permissions.all { RuntimeEnvironment.getApplication().checkSelfPermission(it) == 0 }
        app.grantPermissions(*permissions)
        val bluetooth = bluetooth()
        val device = bluetooth.getRemoteDevice(address)
        shadowOf(device).setName(name)
        shadowOf(device).setBondState(BluetoothDevice.BOND_BONDED)
        shadowOf(bluetooth).setBondedDevices(setOf(device))
        val socket = device.createRfcommSocketToServiceRecord(spp)
        ReflectionHelpers.setField(socket, "mDevice", device)
        if (!granted) app.denyPermissions(*permissions)
        return Elm327Adapter(shadowOf(socket).outputStreamSink, shadowOf(socket).inputStreamFeeder).apply { start() }
    }

    /** A device is found by discovery, gets bonded, or drops its link: the system's broadcast for it. */
    fun deviceEvent(event: String, address: String, name: String?) {
        val device = bluetooth().getRemoteDevice(address)
        name?.let { shadowOf(device).setName(it) }
        val action = when (event) {
            "found" -> BluetoothDevice.ACTION_FOUND
            "bonded" -> BluetoothDevice.ACTION_BOND_STATE_CHANGED.also { shadowOf(device).setBondState(BluetoothDevice.BOND_BONDED) }
            else -> BluetoothDevice.ACTION_ACL_DISCONNECTED
        }
        RuntimeEnvironment.getApplication().sendBroadcast(Intent(action).putExtra(BluetoothDevice.EXTRA_DEVICE, device))
    }

    private fun bluetooth() = RuntimeEnvironment.getApplication().getSystemService(BluetoothManager::class.java)!!.adapter
}
