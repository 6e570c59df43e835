// Stand-in for the chat SDK's ThreadChatRequest (the rest of the maker's library): a request for one thread of a chat.
package com.yandex.messaging.internal

import com.yandex.messaging.ChatRequest

interface ThreadChatRequest : ChatRequest
