/*
 * A live link to an ELM adapter: its id (the device address), whether it is up, and close.
 */
package unnamed

import java.io.IOException

interface ElmConnection {
    fun getConnectionId(): String
    fun isConnected(): Boolean

    @Throws(IOException::class)
    fun close()
}
