/*
 * Line handling for adapter replies. A line is cleaned of spaces, the prompt and "SEARCHING...",
 * and upper-cased. A data line is all hex and starts with a response mode byte (request mode +
 * 0x40, so 4x); its payload is what follows the mode and PID bytes. A command is normalized to the
 * header its reply starts with: "01 0D" gives "410D".
 */
package unnamed

object ElmLineUtils {
    fun splitLines(response: String): List<String> = response.split('\r', '\n')

    fun cleanLine(line: String): String =
        line.uppercase().replace("SEARCHING...", "").filterNot { it.isWhitespace() || it == '>' }

    fun isNumericLine(line: String): Boolean = line.isNotEmpty() && line.all { it in '0'..'9' || it in 'A'..'F' }

    fun isDataResponse(line: String): Boolean = isNumericLine(line) && line.length >= 4 && line[0] == '4'

    fun unwrapPayload(line: String): String = line.substring(4)

    fun normalizeCommand(command: String): String {
        val cleaned = cleanLine(command)
        if (cleaned.length < 2 || !isNumericLine(cleaned)) return cleaned
        val mode = cleaned.substring(0, 2).toInt(16) + 0x40
        return "%02X".format(mode) + cleaned.substring(2)
    }
}
