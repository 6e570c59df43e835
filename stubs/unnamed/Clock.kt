// Stand-in for the chat SDK's Clock (the rest of the maker's library), made by the SDK's graph: the
// wall clock; the location SDK's processors read the time from it: now() on the monotonic (elapsed
// realtime) and Unix clocks.
package unnamed

import android.os.SystemClock
import ru.yandex.taxi.locationsdk.core.time.SourceTimestamp

open class Clock {
    open fun currentTimeMillis(): Long = System.currentTimeMillis()

    open fun now() = Timestamp(SourceTimestamp.fromMillis(SystemClock.elapsedRealtime()), SourceTimestamp.fromMillis(System.currentTimeMillis()))
}
