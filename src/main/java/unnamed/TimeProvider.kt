/*
 * The SDK's clocks. TimeProvider gives the synchronized wall time (ns) and converts elapsed-
 * realtime stamps onto it; the monotonic clock (SdkClock) gives elapsed-realtime timestamps.
 */
package unnamed

import android.os.SystemClock
import java.util.concurrent.TimeUnit
import ru.brarinor.flutter_location_sdk.controller.clock.ntp.NtpClock
import ru.yandex.taxi.locationsdk.core.time.SourceTimestamp

interface TimeProvider {
    fun nowNs(): Long
    fun now(): Long = nowNs()
    fun toAbsoluteTimestampNs(elapsedRealtimeNs: Long): Long =
        nowNs() - (SystemClock.elapsedRealtimeNanos() - elapsedRealtimeNs)
    fun toTimestampMillis(elapsedRealtimeNs: Long): Long =
        TimeUnit.NANOSECONDS.toMillis(toAbsoluteTimestampNs(elapsedRealtimeNs))
}

class TimeProviderImpl(private val clock: Lazy<SynchronizedClock>) : TimeProvider {
    override fun nowNs(): Long = TimeUnit.MILLISECONDS.toNanos(clock.value.nowMs())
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
