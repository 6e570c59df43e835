// Stand-in for the chat SDK's TimelineArguments (the rest of the maker's library): a timeline's arguments, with its chat request
// and the text its input starts with (the open request's).
package com.yandex.messaging.ui.timeline

import com.yandex.messaging.ChatRequest

class TimelineArguments(val chatRequest: ChatRequest, val initialText: String? = null)
