/*
 * A minimal WebSocket contract for sending, cancelling and closing, plus a factory that binds each
 * socket to a request and a listener.
 */
package unnamed

import okhttp3.Request
import okhttp3.WebSocketListener

import okio.ByteString

interface WebSocket {
  fun send(bytes: ByteString): Boolean

  fun cancel()

  fun close(code: Int, reason: String?): Boolean

  interface Factory {
    fun newWebSocket(request: Request, listener: WebSocketListener): WebSocket
  }
}
