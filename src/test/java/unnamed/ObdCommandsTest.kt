/*
 * Checks how OBD command objects turn ELM adapter reply text into a number, a hex string or an
 * error code. A numeric command applies a Polynomial to the data bytes after the echoed mode and
 * PID. Multi-line replies are searched for the line that answers the command. Refused or malformed
 * replies throw ElmResponseParsingException, whose errorCode the last test collects.
 */
package unnamed

import com.example.yx_obd.elm.parsing.ElmResponseParsingException
import org.junit.Assert.assertEquals
import org.junit.Test

class ObdCommandsTest {
    @Test
    fun numericValueIsThePolynomialOfTheDataBytes() {
        // Engine speed: (256 A + B) / 4, so 0x1A, 0xF8 give 1726 rpm.
        val rpm = ObdCommands.numeric("010C", Polynomial(0.0, listOf(64.0, 0.25)), false)
        assertEquals(1726.0, rpm.parse("41 0C 1A F8\r\r"), 0.0)
        // Coolant temperature: A - 40.
        val coolant = ObdCommands.numeric("01 05", Polynomial(-40.0, listOf(1.0)), true)
        assertEquals(50.0, coolant.parse("41 05 5A\r\r"), 0.0)
    }

    @Test
    fun multilineParsingTakesTheLineThatAnswersTheCommand() {
        val speed = ObdCommands.defaultNumericCommand()
        // The SEARCHING... line and the 41 0C line are skipped; only 41 0D matches, and its byte
        // 0x32 gives 50.
        assertEquals(50.0, speed.parse("SEARCHING...\r41 0C 1A F8\r41 0D 32\r\r"), 0.0)
        // The data bytes after 41 00 come back joined without spaces.
        assertEquals("BE3EB811", ObdCommands.ecuResponseCommand().parse("41 00 BE 3E B8 11\r\r"))
    }

    @Test
    fun refusedRepliesGiveTheirErrorCodes() {
        val speed = ObdCommands.defaultNumericCommand()
        // A reply that parses turns into an "unexpected ..." string, which makes the assertion
        // fail; a refused reply turns into its error code.
        val codes = listOf("NO DATA", "CAN ERROR", "UNABLE TO CONNECT", "\r\r", "41 0C 1A F8", "41 0D", "STOPPED")
            .map { reply ->
                try {
                    "unexpected ${speed.parse(reply)}"
                } catch (e: ElmResponseParsingException) {
                    e.errorCode
                }
            }
        // 41 0C answers another PID, so it gives no_matching. 41 0D lacks its data byte, so it
        // gives short_buffer. A reply of only carriage returns counts as empty, and anything else
        // unrecognised gives other.
        assertEquals(
            listOf("obd/non_numeric/no_data", "obd/non_numeric/can_error", "obd/non_numeric/unable_to_connect",
                "obd/non_numeric/empty", "obd/non_numeric/no_matching", "obd/short_buffer", "obd/non_numeric/other"),
            codes)
    }
}
