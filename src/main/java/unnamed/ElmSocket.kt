/*
 * The socket under an ELM terminal: its id, whether it is connected, and close.
 */
package unnamed

import java.io.IOException

interface ElmSocket {
    fun getConnectionId(): String
    fun isConnected(): Boolean

    @Throws(IOException::class)
    fun close()
}
