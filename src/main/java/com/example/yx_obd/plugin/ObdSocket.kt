/*
 * The ELM adapter's side of a Bluetooth connection: its id is the device address. TerminalFactory
 * builds the terminal the handler talks through: a blocking ELM terminal on the connection's
 * streams, made reactive on the plugin's schedulers and paired with this socket.
 */
package com.example.yx_obd.plugin

import com.example.yx_obd.elm.terminal.async.AsyncElmTerminalImpl
import com.example.yx_obd.elm.terminal.async.SocketAsyncElmTerminal
import unnamed.BluetoothConnection
import unnamed.ElmSocket
import unnamed.ElmTerminal
import unnamed.SyncElmTerminal

internal class ObdSocket(private val connection: BluetoothConnection) : ElmSocket {
    override fun getConnectionId(): String = connection.address()
    override fun isConnected(): Boolean = connection.isConnected()
    override fun close() = connection.close()

    class TerminalFactory(private val schedulers: SchedulerProvider) : ElmTerminal.Factory {
        override fun create(connection: BluetoothConnection): ElmTerminal = SocketAsyncElmTerminal(
            AsyncElmTerminalImpl(
                SyncElmTerminal(connection.inputStream, connection.outputStream),
                schedulers.io,
                schedulers.computation,
            ),
            ObdSocket(connection),
        )
    }
}
