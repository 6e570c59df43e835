// Stand-in for the chat SDK's chat participants screen's parts (the rest of the maker's library): its UI, bricks,
// search input, search loader, list manager and the admins', groups' and members' search managers; each holds what
// its factory is given. Beside them the generated factories of those that the graph imports from this package.
package com.yandex.messaging.ui.chatinfo.participants

import dagger.internal.Provider
import unnamed.GivenFactory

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

object ChatParticipantsSearchInputBrickFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory<ChatParticipantsSearchInputBrick>(given) { ChatParticipantsSearchInputBrick(*given) } }

object ChatParticipantsListManagerFactoryImpl { @JvmStatic fun create(vararg given: Any?) = GivenFactory<ChatParticipantsListManager.Factory>(given) { ChatParticipantsListManager.Factory(*given) } }

/** The admins' list (the piece's ParticipantsAdapter is the participants' ChatParticipantsAdapter). */
object AdminsListAdapterFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory<ChatParticipantsAdapter>(given) { ChatParticipantsAdapter() } }

object GroupsListAdapterFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory<ChatParticipantsAdapter>(given) { ChatParticipantsAdapter() } }

object MembersListAdapterFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory<ChatParticipantsAdapter>(given) { ChatParticipantsAdapter() } }
