// Stand-in for the chat SDK's ChatTimelineViewControllerFactory (the rest of the maker's library): a provider that
// makes the timeline's list (ChatTimelineViewController) with the adapter it is given (eighth), in the activity it
// is given.
package unnamed

import com.yandex.messaging.internal.view.timeline.ChatTimelineAdapter
import com.yandex.messaging.internal.view.timeline.ChatTimelineViewController
import dagger.internal.Provider

internal class ChatTimelineViewControllerFactory private constructor(private val given: Array<out Any?>) : Provider<ChatTimelineViewController> {
    override fun get() = ChatTimelineViewController(GivenValues.activity(*given), GivenValues.at(given, 7) as ChatTimelineAdapter)

    companion object {
        @JvmStatic
        fun create(vararg given: Any?) = ChatTimelineViewControllerFactory(given)
    }
}
