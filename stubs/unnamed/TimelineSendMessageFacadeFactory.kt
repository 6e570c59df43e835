// Stand-in for the chat SDK's TimelineSendMessageFacadeFactory (the rest of the maker's library): a provider that makes the send facade from the timeline's arguments (second) and the message queue (sixth) it is given.
package unnamed

import com.yandex.messaging.input.TimelineSendMessageFacade
import com.yandex.messaging.ui.timeline.TimelineArguments
import dagger.internal.Provider

class TimelineSendMessageFacadeFactory private constructor(private val given: Array<out Any?>) : Provider<TimelineSendMessageFacade> {
    override fun get(): TimelineSendMessageFacade = TimelineSendMessageFacade(GivenValues.at(given, 1) as TimelineArguments, GivenValues.at(given, 5) as OutgoingMessageQueue)

    companion object {
        @JvmStatic
        fun create(vararg given: Any?) = TimelineSendMessageFacadeFactory(given)
    }
}
