// Stand-in for the chat SDK's MessengerConnection and PostMessageRequest (the rest of the maker's library): the
// socket to the chat backend, which can't be had. It keeps what is posted in memory and answers each post on the
// main looper, as the socket would, with a backend timestamp (the clock's milliseconds, each later than the last).
package unnamed

import android.os.Handler
import android.os.Looper
import com.yandex.messaging.Cancelable
import com.yandex.messaging.core.net.entities.proto.PostMessageResponse
import com.yandex.messaging.core.net.entities.proto.ShortMessageInfo
import com.yandex.messaging.core.net.entities.proto.message.ClientMessage

abstract class PostMessageRequest {
    abstract fun buildMessage(): ClientMessage

    abstract fun onSuccess(response: PostMessageResponse)

    abstract fun onError(errorResponse: PostMessageResponse): Boolean
}

class MessengerConnection {
    private val handler = Handler(Looper.getMainLooper())
    private var lastTimestamp = 0L
    val posted = mutableListOf<ClientMessage>()

    fun send(request: PostMessageRequest): Cancelable {
        val answer = Runnable {
            posted += request.buildMessage()
            lastTimestamp = maxOf(lastTimestamp + 1, System.currentTimeMillis())
            request.onSuccess(PostMessageResponse(ShortMessageInfo(lastTimestamp)))
        }
        handler.post(answer)
        return Cancelable { handler.removeCallbacks(answer) }
    }
}
