// Stand-in for the chat SDK's ChatRequestFactory (the rest of the maker's library): a provider that makes the chat request of the timeline's arguments
// (or the media's data source) it is given, or hands on the chat request it is given (the chat info screen's).
package unnamed

import com.yandex.messaging.ChatRequest
import com.yandex.messaging.ui.timeline.TimelineArguments
import dagger.internal.Provider

class ChatRequestFactory private constructor(private val given: Array<out Any?>) : Provider<ChatRequest> {
    override fun get(): ChatRequest = when (val it = GivenValues.at(given, 0)) {
        is ChatRequest -> it
        is MediaDataSource -> it.chatRequest
        else -> (it as TimelineArguments).chatRequest
    }

    companion object {
        @JvmStatic
        fun create(vararg given: Any?) = ChatRequestFactory(given)
    }
}
