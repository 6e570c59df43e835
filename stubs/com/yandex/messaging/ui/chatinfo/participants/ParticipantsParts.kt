// Stand-in for the chat SDK's chat participants screen's parts (the rest of the maker's library): its UI, bricks,
// search input, search loader, list manager and the admins', groups' and members' search managers; each holds what
// its factory is given. Beside them the generated factories of those that the graph imports from this package.
package com.yandex.messaging.ui.chatinfo.participants

import dagger.internal.Provider

class ParticipantsUi(vararg val given: Any?)

class ParticipantsBrick(vararg val given: Any?)

class ChatParticipantsBrick(vararg val given: Any?)

class ChatParticipantsSearchInputBrick(vararg val given: Any?) {
    /** Told of the search input's query. */
    class Listener
}

class ChatParticipantsSearchLoader(vararg val given: Any?)

class ChatParticipantsListManager {
    class Factory(vararg val given: Any?)
}

class ChatAdminsSearchManager(vararg val given: Any?)

class ChatGroupsSearchManager(vararg val given: Any?)

class ChatMembersSearchManager(vararg val given: Any?)

class SearchInputListenerFactory private constructor() : Provider<ChatParticipantsSearchInputBrick.Listener> {
    override fun get() = ChatParticipantsSearchInputBrick.Listener()
    companion object { @JvmStatic fun create() = SearchInputListenerFactory() }
}

class ChatParticipantsSearchInputBrickFactory private constructor(private val given: Array<out Any?>) : Provider<ChatParticipantsSearchInputBrick> {
    override fun get() = ChatParticipantsSearchInputBrick(*given)
    companion object { @JvmStatic fun create(vararg given: Any?) = ChatParticipantsSearchInputBrickFactory(given) }
}

class ChatParticipantsListManagerFactoryImpl private constructor(private val given: Array<out Any?>) : Provider<ChatParticipantsListManager.Factory> {
    override fun get() = ChatParticipantsListManager.Factory(*given)
    companion object { @JvmStatic fun create(vararg given: Any?) = ChatParticipantsListManagerFactoryImpl(given) }
}

/** The admins' list (the piece's ParticipantsAdapter is the participants' ChatParticipantsAdapter). */
class AdminsListAdapterFactory private constructor(private val given: Array<out Any?>) : Provider<ChatParticipantsAdapter> {
    override fun get() = ChatParticipantsAdapter()
    companion object { @JvmStatic fun create(vararg given: Any?) = AdminsListAdapterFactory(given) }
}

class GroupsListAdapterFactory private constructor(private val given: Array<out Any?>) : Provider<ChatParticipantsAdapter> {
    override fun get() = ChatParticipantsAdapter()
    companion object { @JvmStatic fun create(vararg given: Any?) = GroupsListAdapterFactory(given) }
}

class MembersListAdapterFactory private constructor(private val given: Array<out Any?>) : Provider<ChatParticipantsAdapter> {
    override fun get() = ChatParticipantsAdapter()
    companion object { @JvmStatic fun create(vararg given: Any?) = MembersListAdapterFactory(given) }
}
