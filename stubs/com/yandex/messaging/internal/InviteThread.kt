// Stand-in for the chat SDK's InviteThread (the rest of the maker's library): a request for a thread reached by invite.
package com.yandex.messaging.internal

import com.yandex.messaging.ChatRequest

interface InviteThread : ChatRequest
