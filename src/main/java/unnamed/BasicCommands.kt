/*
 * ELM327 AT commands. Reset expects the adapter's "ELM327 ..." banner and gives it; the others
 * expect "OK". Any other reply fails with "elm/unexpected_response". A raw command gives the reply
 * lines as they came, joined by newlines, without checking them.
 */
package unnamed

import com.example.yx_obd.elm.parsing.ElmResponseParsingException

object BasicCommands {
    fun resetCommand() = atCommand("ATZ", "ELM")

    fun echoCommand(enabled: Boolean) = atCommand(if (enabled) "ATE1" else "ATE0", "OK")

    fun linefeedsCommand(enabled: Boolean) = atCommand(if (enabled) "ATL1" else "ATL0", "OK")

    /** The adapter's reply timeout in units of 4 ms, sent as one hex byte: 62 gives "ATST3E". */
    fun setTimeoutCommand(value: Int) = atCommand("ATST%02X".format(value), "OK")

    fun setProtocol(protocol: String) = atCommand("ATSP$protocol", "OK")

    fun rawCommand(command: String): ElmCommand<String> =
        ElmCommand(command) { response -> lines(response).joinToString("\n") }

    private fun atCommand(command: String, expected: String): ElmCommand<String> = ElmCommand(command) { response ->
        lines(response).firstOrNull { it.uppercase().startsWith(expected) }
            ?: throw ElmResponseParsingException("elm/unexpected_response")
    }

    private fun lines(response: String) =
        ElmLineUtils.splitLines(response).map { it.replace(">", "").trim() }.filter { it.isNotEmpty() }
}
