// Stand-in for the chat SDK's GroupParticipantsListManager (the rest of the maker's library): pages a group's
// participants into the list; its factory and the generated provider of it hold what they are given.
package com.yandex.messaging.ui.chatinfo.participants.group

import unnamed.GivenFactory

class GroupParticipantsListManager {
    class Factory(vararg val given: Any?)
}

object GroupParticipantsListManagerFactoryImpl { @JvmStatic fun create(vararg given: Any?) = GivenFactory<GroupParticipantsListManager.Factory>(given) { GroupParticipantsListManager.Factory(*given) } }

/** The group's participants' adapter: the list the brick binds (the piece calls it ParticipantsAdapter). */
object GroupParticipantsAdapterFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory<com.yandex.messaging.ui.chatinfo.participants.ChatParticipantsAdapter>(given) { com.yandex.messaging.ui.chatinfo.participants.ChatParticipantsAdapter() } }
