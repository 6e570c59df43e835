// Stand-in for the chat SDK's socket calls for history (the rest of the maker's library): a call stamps its
// request for each attempt and takes the response; the reduced one resumes the waiting coroutine with it.
// DelayCalculator is the retry delay a call is made with.
package unnamed

import com.yandex.messaging.core.net.entities.proto.HistoryRequest
import com.yandex.messaging.core.net.entities.proto.HistoryResponse
import com.yandex.messaging.core.net.entities.proto.ReducedHistoryResponse
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

interface SocketCall<T> {
    fun withCommonFields(originService: Int, attemptNo: Int): HistoryRequest

    fun onResponse(response: T)
}

abstract class HistoryCallback : SocketCall<HistoryResponse>

class ReducedHistoryCallback(
    private val request: HistoryRequest,
    private val continuation: CancellableContinuation<ReducedHistoryResponse>
) : SocketCall<ReducedHistoryResponse> {
    override fun withCommonFields(originService: Int, attemptNo: Int) = request

    override fun onResponse(response: ReducedHistoryResponse) {
        if (continuation.isActive) continuation.resume(response)
    }
}

class DelayCalculator
