// Stand-in for the chat SDK's GroupParticipantsComponent (the rest of the maker's library): the builder holds the
// fragment, arguments and saved state it is given; build yields a component whose brick is the one given to it.
package com.yandex.messaging.ui.chatinfo.participants.group

import android.os.Bundle
import unnamed.GroupParticipantsArguments

interface GroupParticipantsComponent {
    fun brick(): GroupParticipantsBrick

    interface Builder {
        fun fragment(fragment: com.yandex.messaging.navigation.MessengerFragment<GroupParticipantsArguments>): Builder
        fun arguments(arguments: GroupParticipantsArguments): Builder
        fun savedState(savedState: Bundle?): Builder
        fun build(): GroupParticipantsComponent
    }
}
