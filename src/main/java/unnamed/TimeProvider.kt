/*
 * The wall clock that DateUtilsKt compares dates with, and the location SDK's clocks:
 * TimeProvider gives the wall time (the SDK's is NTP-synchronized, TimeProviderImpl) and converts
 * elapsed-realtime stamps onto it; the monotonic clock (SdkClock) gives elapsed-realtime
 * timestamps.
 */
package unnamed

import android.os.SystemClock
import java.util.concurrent.TimeUnit
import ru.brarinor.flutter_location_sdk.controller.clock.ntp.NtpClock
import ru.yandex.taxi.locationsdk.core.time.SourceTimestamp

open class TimeProvider {
    open fun currentTimeMillis(): Long = System.currentTimeMillis()

    open fun nowNs(): Long = TimeUnit.MILLISECONDS.toNanos(currentTimeMillis())
    fun now(): Long = nowNs()
    fun toAbsoluteTimestampNs(elapsedRealtimeNs: Long): Long =
        nowNs() - (SystemClock.elapsedRealtimeNanos() - elapsedRealtimeNs)
    fun toTimestampMillis(elapsedRealtimeNs: Long): Long =
        TimeUnit.NANOSECONDS.toMillis(toAbsoluteTimestampNs(elapsedRealtimeNs))

    companion object {
        private val system = TimeProvider()

        @JvmStatic
        fun get(): TimeProvider = system
    }
}

class TimeProviderImpl(private val clock: Lazy<SynchronizedClock>) : TimeProvider() {
    override fun currentTimeMillis(): Long = clock.value.nowMs()
}

/** Wall time corrected by the NTP clock's offset once it has one. */
class SynchronizedClock(private val clock: NtpClock, scheduler: io.reactivex.Scheduler) {
    init {
        clock.sync(scheduler)
    }

    fun nowMs(): Long = System.currentTimeMillis() + clock.offsetMs
}

interface MonotonicClock {
    fun seconds(): SourceTimestamp<Any> = SourceTimestamp.fromNanos(SystemClock.elapsedRealtimeNanos())
}

typealias SdkClock = MonotonicClock

object ClockFactory {
    fun create(@Suppress("UNUSED_PARAMETER") timeProvider: TimeProvider): MonotonicClock = object : MonotonicClock {}
}
