/*
 * Turns a raw adapter response into a decoded value. In multiline mode the response is split into
 * lines; each line is cleaned and empty ones are dropped. The first line that is a data response,
 * and in multiline mode also contains the command, has its payload unwrapped and passed to the
 * decoder. If no line qualifies, parse throws ElmResponseParsingException with a failure code
 * built by classifyFailure.
 */
package unnamed

import com.example.yx_obd.elm.parsing.ElmResponseParsingException

class ElmCommandParser<T>(
    command: String,
    private val decoder: ResponseDecoder<T>,
    private val multiline: Boolean
) : ResponseParser<T> {

    /**
     * Normalized once at construction, so every multiline match compares against the same form of
     * the command.
     */
    private val command = ElmLineUtils.normalizeCommand(command)

    @Throws(ElmResponseParsingException::class)
    override fun parse(response: String): T {
        val cleaned = if (multiline) {
            ElmLineUtils.splitLines(response)
        } else {
            listOf(response)
        }.map { ElmLineUtils.cleanLine(it) }.filter { it.isNotEmpty() }

        // Only the first qualifying line is decoded; any later matching lines are ignored.
        val line = cleaned.firstOrNull { candidate ->
            ElmLineUtils.isDataResponse(candidate) && matchesCommand(candidate)
        } ?: throw ElmResponseParsingException(classifyFailure(cleaned))

        return decoder.decode(ElmLineUtils.unwrapPayload(line))
    }

    private fun matchesCommand(line: String): Boolean {
        // Single-line responses are accepted as they are; only multiline responses
        // have to contain the command.
        return !multiline || line.contains(command, ignoreCase = true)
    }

    private fun classifyFailure(cleaned: List<String>): String {
        // A response that cleans down to nothing is reported as empty before any other check.
        if (cleaned.isEmpty()) {
            return "obd/non_numeric/empty"
        }
        // Branches are tried in order. A response holding both NODATA and CANERROR is reported as
        // no_data, and one whose lines are all numeric but were not accepted yields no_matching.
        return when {
            cleaned.all(ElmLineUtils::isNumericLine) -> "obd/non_numeric/no_matching"
            cleaned.any { it.contains("NODATA", ignoreCase = true) } -> "obd/non_numeric/no_data"
            cleaned.any { it.contains("CANERROR", ignoreCase = true) } -> "obd/non_numeric/can_error"
            cleaned.any { it.contains("UNAVAILABLE", ignoreCase = true) } -> "obd/non_numeric/unavailable"
            cleaned.any { it.contains("UNABLETOCONNECT", ignoreCase = true) } -> "obd/non_numeric/unable_to_connect"
            else -> "obd/non_numeric/other"
        }
    }

    companion object
}
