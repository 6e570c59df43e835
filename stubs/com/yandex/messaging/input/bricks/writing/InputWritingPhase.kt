// Stand-in for the chat SDK's InputWritingPhase (the rest of the maker's library): the writing
// input's phase, nothing typed or text ready to send.
package com.yandex.messaging.input.bricks.writing

enum class InputWritingPhase { EMPTY, READY_TO_SEND }
