// Stand-in for the chat SDK's MessengerCallFeedbackArguments (the rest of the maker's library): what the call feedback
// screen is opened with, the chat the call was in.
package com.yandex.messaging.activity.calls

import com.yandex.messaging.ChatRequest

class MessengerCallFeedbackArguments(val chatRequest: ChatRequest)
