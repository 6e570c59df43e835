/*
 * Turns one path segment into a move, line or quadratic command. The first character picks the
 * command, and the rest is parsed as space-separated floats, so "M3 4" gives MoveTo(3, 4).
 */
package unnamed

fun parsePath(s: String): PathCommand {
    return parseSegment(s)
}

fun unsupported(): Nothing {
    throw UnsupportedOperationException("Operation is not yet supported.")
}

private fun parseSegment(pathSegment: String): PathCommand {
    val numbers = parseNumbers(pathSegment)
    val op = pathSegment[0]
    return when (op) {
        'M' -> PathCommand.MoveTo(numbers[0], numbers[1])
        'L' -> PathCommand.LineTo(numbers[0], numbers[1])
        'Q' -> PathCommand.QuadTo(numbers[0], numbers[1], numbers[2], numbers[3])
        else -> error("Unknown operation $op")
    }
}

private fun parseNumbers(pathSegment: String): List<Float> {
    // Numbers must be separated by exactly one space, because an empty token makes toFloat throw.
    val result = pathSegment.substring(1).split(' ')
    return result.map {
        it.toFloat()
    }
}
