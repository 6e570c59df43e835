// Stand-in for the chat SDK's InputState (the rest of the maker's library): what the input area of
// a chat shows.
package com.yandex.messaging.input

enum class InputState {
    EMPTY, AUTHORIZATION, AUTHORIZATION_WITHOUT_PHONE, CHANNEL, EDIT, JOIN, SEARCH_NAVIGATION, UNBLOCKING,
    WRITING_WITHOUT_AUTH, WRITING_WITH_AUTH,
}
