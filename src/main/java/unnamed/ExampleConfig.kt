/*
 * Which polled results a session keeps as examples: at most maxCount (none when null), at least
 * intervalMillis apart (any when null).
 */
package unnamed

object ExampleConfig {
    class Options(val maxCount: Int?, val intervalMillis: Long?)
}
