/*
 * Stands in for the car's ELM327 OBD-II adapter (a Bluetooth SPP device), played over a socket's
 * two streams. It reads commands ending in '\r' and answers each with its reply, "\r\r" and the
 * '>' prompt, echoing the command first while echo is on (as after ATZ). AT commands: Z gives the
 * "ELM327 v1.5" banner; E0/E1, L0/L1, H0/H1, ST.. and SP<p> give OK. Mode 01: 0100 gives the
 * supported PIDs and 010D the speed set by the run ("41 0D XX"), or NO DATA while none is set;
 * other PIDs give NO DATA. The car answers only on its protocols (any when none are set; "0" is
 * automatic selection): on another protocol a mode-01 request gives UNABLE TO CONNECT. Anything
 * else gives "?".
 */
package devices.elm327

import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

class Elm327Adapter(private val fromApp: InputStream, private val toApp: OutputStream) {
    @Volatile var speedKmh: Int? = null
    @Volatile var carProtocols: Set<String> = emptySet()
    private var echo = true
    private var protocol = "0"

    fun start(): Thread = Thread(::serve, "elm327").apply {
        isDaemon = true
        start()
    }

    private fun serve() {
        val command = StringBuilder()
        while (true) {
            val c = try {
                fromApp.read()
            } catch (e: IOException) {
                // A pipe whose writing thread ended ("Write end dead") is still open: wait for more.
                if (e.message == "Pipe closed") return
                Thread.sleep(10)
                continue
            }
            if (c < 0) return
            if (c.toChar() != '\r') {
                command.append(c.toChar())
                continue
            }
            val text = command.toString().trim()
            command.clear()
            val reply = (if (echo) "$text\r" else "") + answer(text.uppercase().replace(" ", "")) + "\r\r>"
            toApp.write(reply.toByteArray(Charsets.US_ASCII))
            toApp.flush()
        }
    }

    fun answer(command: String): String = when {
        command == "ATZ" -> {
            echo = true
            protocol = "0"
            "\r\rELM327 v1.5"
        }
        command == "ATE0" || command == "ATE1" -> {
            echo = command == "ATE1"
            "OK"
        }
        command.startsWith("ATSP") -> {
            protocol = command.removePrefix("ATSP")
            "OK"
        }
        command in setOf("ATL0", "ATL1", "ATH0", "ATH1") || command.startsWith("ATST") -> "OK"
        command.startsWith("01") && !speaks() -> "UNABLE TO CONNECT"
        command == "0100" -> "41 00 BE 3E B8 11"
        command == "010D" -> speedKmh?.let { "41 0D %02X".format(it) } ?: "NO DATA"
        command.startsWith("01") -> "NO DATA"
        else -> "?"
    }

    private fun speaks() = carProtocols.isEmpty() || protocol == "0" || protocol in carProtocols
}
