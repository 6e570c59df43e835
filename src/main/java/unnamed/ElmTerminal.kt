/*
 * An ELM terminal on an open connection: the reactive requests plus the connection's id, state and
 * close. Factory makes one for a Bluetooth connection.
 */
package unnamed

import com.example.yx_obd.elm.terminal.async.AsyncElmTerminal

interface ElmTerminal : AsyncElmTerminal, ElmConnection {
    interface Factory {
        fun create(connection: BluetoothConnection): ElmTerminal
    }
}
