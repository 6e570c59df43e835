package unnamed

import java.util.regex.Pattern

/**
 * Matches the whole string, not a substring, and compiles the pattern on each call.
 */
fun String.matchesRegex(regex: String) = Pattern.matches(regex, this)
