// Stand-in for the chat SDK's VoiceMessageReplyController (the rest of the maker's library): a thread chat's voice reply
// controller, holding what it is given.
package com.yandex.messaging.input.voice.reply

class VoiceMessageReplyController(vararg val given: Any?)
