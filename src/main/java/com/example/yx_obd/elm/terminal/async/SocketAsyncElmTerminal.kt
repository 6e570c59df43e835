/*
 * Pairs an asynchronous terminal with its socket. Terminal calls are delegated to impl, while the
 * connection id, connected state and close all come from the socket.
 */
package com.example.yx_obd.elm.terminal.async

import java.io.IOException

import unnamed.ElmSocket
import unnamed.ElmTerminal

class SocketAsyncElmTerminal internal constructor(
    private val impl: AsyncElmTerminal,
    private val socket: ElmSocket
) : ElmTerminal, AsyncElmTerminal by impl {
    override fun getConnectionId(): String = socket.getConnectionId()
    override fun isConnected(): Boolean = socket.isConnected()

    @Throws(IOException::class)
    override fun close() = socket.close()
}
