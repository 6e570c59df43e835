// Stand-in for the chat SDK's GetDeadlineStringUseCase (the rest of the maker's library): when a status that lasts the given
// time from now ends, as a local time; none for a status without end.
package unnamed

import java.text.DateFormat
import java.util.Date
import kotlin.time.Duration

open class GetDeadlineStringUseCase(private val now: () -> Long = System::currentTimeMillis) {
    operator fun invoke(params: Params): String? =
        if (params.deadline.isInfinite()) null else DateFormat.getTimeInstance(DateFormat.SHORT).format(Date(now() + params.deadline.inWholeMilliseconds))

    data class Params(val deadline: Duration)
}
