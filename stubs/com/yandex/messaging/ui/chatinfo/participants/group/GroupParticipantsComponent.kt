// Stand-in for the chat SDK's GroupParticipantsComponent (the rest of the maker's library): a type the built files name; nothing of it is called.
package com.yandex.messaging.ui.chatinfo.participants.group

interface GroupParticipantsComponent {
    interface Builder
}
