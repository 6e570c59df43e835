/*
 * OBD (mode 01...) commands. numeric decodes the reply's data bytes A, B, ... with a polynomial:
 * value = constant + c1*A + c2*B + ...; a reply with fewer bytes than coefficients fails with
 * "obd/short_buffer". nonNumeric gives the payload hex as it is. The default numeric command is
 * vehicle speed (010D, km/h = A); the ECU response check asks for the supported PIDs (0100).
 */
package unnamed

import com.example.yx_obd.elm.parsing.ElmResponseParsingException

internal object ObdCommands {
    fun numeric(command: String, polynomial: Polynomial, multiline: Boolean): ElmCommand<Double> =
        ElmCommand(command, ElmCommandParser(command, { evaluate(polynomial, it) }, multiline))

    fun nonNumeric(command: String, multiline: Boolean): ElmCommand<String> =
        ElmCommand(command, ElmCommandParser(command, { it }, multiline))

    fun ecuResponseCommand(): ElmCommand<String> = nonNumeric("0100", true)

    fun defaultNumericCommand(): ElmCommand<Double> = numeric("010D", Polynomial(0.0, listOf(1.0)), true)

    private fun evaluate(polynomial: Polynomial, payload: String): Double {
        val bytes = payload.chunked(2).filter { it.length == 2 }.map { it.toInt(16) }
        if (bytes.size < polynomial.coefficients.size) throw ElmResponseParsingException("obd/short_buffer")
        return polynomial.coefficients.foldIndexed(polynomial.constantTerm) { i, sum, c -> sum + c * bytes[i] }
    }

    object Protocol {
        fun select(protocol: String): ElmCommand<String> = BasicCommands.setProtocol(protocol)
    }
}
