/*
 * How long parser errors with these codes may go on during polling before they end it.
 */
package unnamed

object ParsingErrorConfig {
    class Options(val maxDurationMillis: Long, val errorCodes: Set<String>)
}
