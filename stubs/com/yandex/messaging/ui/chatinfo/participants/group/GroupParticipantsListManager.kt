// Stand-in for the chat SDK's GroupParticipantsListManager (the rest of the maker's library): pages a group's
// participants into the list; its factory and the generated provider of it hold what they are given.
package com.yandex.messaging.ui.chatinfo.participants.group

import dagger.internal.Provider

class GroupParticipantsListManager {
    class Factory(vararg val given: Any?)
}

class GroupParticipantsListManagerFactoryImpl private constructor(private val given: Array<out Any?>) : Provider<GroupParticipantsListManager.Factory> {
    override fun get() = GroupParticipantsListManager.Factory(*given)
    companion object { @JvmStatic fun create(vararg given: Any?) = GroupParticipantsListManagerFactoryImpl(given) }
}

/** The group's participants' adapter: the list the brick binds (the piece calls it ParticipantsAdapter). */
class GroupParticipantsAdapterFactory private constructor(private val given: Array<out Any?>) : Provider<com.yandex.messaging.ui.chatinfo.participants.ChatParticipantsAdapter> {
    override fun get() = com.yandex.messaging.ui.chatinfo.participants.ChatParticipantsAdapter()
    companion object { @JvmStatic fun create(vararg given: Any?) = GroupParticipantsAdapterFactory(given) }
}
