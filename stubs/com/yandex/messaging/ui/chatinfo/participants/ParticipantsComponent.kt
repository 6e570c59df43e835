// Stand-in for the chat SDK's ParticipantsComponent (the rest of the maker's library): a type the built files name; nothing of it is called.
package com.yandex.messaging.ui.chatinfo.participants

interface ParticipantsComponent {
    interface Builder
}
