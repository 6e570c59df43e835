// Stand-in for the chat SDK's TimelineSendMessageFacade (the rest of the maker's library): a text sent from the
// chat screen goes to the profile's outgoing message queue, for the chat of the timeline's arguments.
package com.yandex.messaging.input

import com.yandex.messaging.ui.timeline.TimelineArguments
import unnamed.OutgoingMessageQueue

class TimelineSendMessageFacade(private val arguments: TimelineArguments, private val queue: OutgoingMessageQueue) {
    fun sendText(text: String) = queue.send(arguments.chatRequest, text)
}
