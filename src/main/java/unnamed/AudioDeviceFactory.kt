/*
 * Builds an AudioDevice from a transport, handler and guid; it can throw IllegalArgumentException.
 */
package unnamed

import android.os.Handler

interface AudioDeviceFactory {
    @Throws(IllegalArgumentException::class)
    fun create(
        transport: Transport,
        handler: Handler,
        guid: String,
    ): AudioDevice
}
