// Recent speed samples, in time order, kept within a count and a time span.
package unnamed

interface SpeedHistory {
    fun setLimits(size: Int?, durationMillis: Long?)

    fun addSpeed(speed: SpeedSample)

    fun <T> read(mapper: (List<SpeedSample>) -> T): T

    fun clear()
}
