/*
 * A BluetoothConnection over an RFCOMM BluetoothSocket; connect blocks until the link is up.
 */
package unnamed

import android.bluetooth.BluetoothSocket
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

/**
 * Adapts a BluetoothSocket to BluetoothConnection by passing each member straight to the socket
 * with nothing cached: the streams are fetched from the socket on every access, and address reads
 * the socket's remote device, which it holds even before connect.
 */
class BluetoothSocketConnection(val bluetoothSocket: BluetoothSocket) : BluetoothConnection {
    override val inputStream: InputStream get() = bluetoothSocket.inputStream
    override val outputStream: OutputStream get() = bluetoothSocket.outputStream

    @Throws(IOException::class)
    fun connect() = bluetoothSocket.connect()

    override fun address(): String = bluetoothSocket.remoteDevice.address
    override fun isConnected(): Boolean = bluetoothSocket.isConnected
    override fun close() = bluetoothSocket.close()
}
