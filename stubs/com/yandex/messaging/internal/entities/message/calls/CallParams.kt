// Stand-in for the chat SDK's CallParams (the rest of the maker's library): how an outgoing call is
// made (audio or video).
package com.yandex.messaging.internal.entities.message.calls

data class CallParams(val callType: CallType)

enum class CallType { AUDIO, VIDEO }
