/*
 * An open Bluetooth link to a device: its address, state, streams and close.
 */
package unnamed

import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

interface BluetoothConnection {
    val inputStream: InputStream
    val outputStream: OutputStream

    fun address(): String
    fun isConnected(): Boolean

    @Throws(IOException::class)
    fun close()
}
