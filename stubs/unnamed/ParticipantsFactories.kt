// Stand-in for the chat SDK's generated factories of the chat participants screen (the rest of the maker's library):
// each makes its class from the providers it is given (the chat's request from the arguments' chat id); the others
// hold what they are given. The piece's ParticipantsAdapter is the participants' ChatParticipantsAdapter.
package unnamed

import com.yandex.messaging.ChatRequest
import com.yandex.messaging.ExistingChatRequest
import com.yandex.messaging.domain.SearchChatParticipantsUseCase
import com.yandex.messaging.ui.chatinfo.participants.ChatAdminsSearchManager
import com.yandex.messaging.ui.chatinfo.participants.ChatGroupsSearchManager
import com.yandex.messaging.ui.chatinfo.participants.ChatMembersSearchManager
import com.yandex.messaging.ui.chatinfo.participants.ChatParticipantsAdapter
import com.yandex.messaging.ui.chatinfo.participants.ChatParticipantsBrick
import com.yandex.messaging.ui.chatinfo.participants.ChatParticipantsSearchLoader
import com.yandex.messaging.ui.chatinfo.participants.ParticipantsBrick
import com.yandex.messaging.ui.chatinfo.participants.ParticipantsUi
import dagger.internal.Provider

/** The chat whose participants are shown: its id. */
data class ParticipantsArguments(val chatId: String)

/** The list and search adapters of the admins, groups and members, in that order. */
class ParticipantsListAdapters(vararg val given: Any?)

class ParticipantsSearchAdapters(vararg val given: Any?)

class ParticipantsUiFactory private constructor(private val given: Array<out Any?>) : Provider<ParticipantsUi> {
    override fun get() = ParticipantsUi(*given)
    companion object { @JvmStatic fun create(vararg given: Any?) = ParticipantsUiFactory(given) }
}

class ParticipantsExistingChatRequestFactory private constructor(private val arguments: Provider<ParticipantsArguments>) : Provider<ExistingChatRequest> {
    override fun get() = ExistingChatRequest(arguments.get().chatId)
    companion object { @JvmStatic fun create(arguments: Provider<ParticipantsArguments>) = ParticipantsExistingChatRequestFactory(arguments) }
}

class ParticipantsChatRequestFactory private constructor(private val request: Provider<ExistingChatRequest>) : Provider<ChatRequest> {
    override fun get(): ChatRequest = request.get()
    companion object { @JvmStatic fun create(request: Provider<ExistingChatRequest>) = ParticipantsChatRequestFactory(request) }
}

/** The participants list's settings (the stand-in list manager takes none). */
class ParticipantsListConfigFactory private constructor() : Provider<ParticipantsListConfigFactory.Config> {
    class Config
    override fun get() = Config()
    companion object { @JvmStatic fun create() = ParticipantsListConfigFactory() }
}

class ParticipantsListAdaptersFactory private constructor(private val given: Array<out Any?>) : Provider<ParticipantsListAdapters> {
    override fun get() = ParticipantsListAdapters(*given)
    companion object { @JvmStatic fun create(vararg given: Any?) = ParticipantsListAdaptersFactory(given) }
}

class SearchChatParticipantsUseCaseFactory private constructor(private val given: Array<out Any?>) : Provider<SearchChatParticipantsUseCase> {
    override fun get() = SearchChatParticipantsUseCase(*given)
    companion object { @JvmStatic fun create(vararg given: Any?) = SearchChatParticipantsUseCaseFactory(given) }
}

class ChatParticipantsSearchLoaderFactory private constructor(private val given: Array<out Any?>) : Provider<ChatParticipantsSearchLoader> {
    override fun get() = ChatParticipantsSearchLoader(*given)
    companion object { @JvmStatic fun create(vararg given: Any?) = ChatParticipantsSearchLoaderFactory(given) }
}

class ChatAdminsSearchManagerFactory private constructor(private val given: Array<out Any?>) : Provider<ChatAdminsSearchManager> {
    override fun get() = ChatAdminsSearchManager(*given)
    companion object { @JvmStatic fun create(vararg given: Any?) = ChatAdminsSearchManagerFactory(given) }
}

class ChatGroupsSearchManagerFactory private constructor(private val given: Array<out Any?>) : Provider<ChatGroupsSearchManager> {
    override fun get() = ChatGroupsSearchManager(*given)
    companion object { @JvmStatic fun create(vararg given: Any?) = ChatGroupsSearchManagerFactory(given) }
}

class ChatMembersSearchManagerFactory private constructor(private val given: Array<out Any?>) : Provider<ChatMembersSearchManager> {
    override fun get() = ChatMembersSearchManager(*given)
    companion object { @JvmStatic fun create(vararg given: Any?) = ChatMembersSearchManagerFactory(given) }
}

class AdminsSearchAdapterFactory private constructor(private val given: Array<out Any?>) : Provider<ChatParticipantsAdapter> {
    override fun get() = ChatParticipantsAdapter()
    companion object { @JvmStatic fun create(vararg given: Any?) = AdminsSearchAdapterFactory(given) }
}

class GroupsSearchAdapterFactory private constructor(private val given: Array<out Any?>) : Provider<ChatParticipantsAdapter> {
    override fun get() = ChatParticipantsAdapter()
    companion object { @JvmStatic fun create(vararg given: Any?) = GroupsSearchAdapterFactory(given) }
}

class MembersSearchAdapterFactory private constructor(private val given: Array<out Any?>) : Provider<ChatParticipantsAdapter> {
    override fun get() = ChatParticipantsAdapter()
    companion object { @JvmStatic fun create(vararg given: Any?) = MembersSearchAdapterFactory(given) }
}

class ParticipantsSearchAdaptersFactory private constructor(private val given: Array<out Any?>) : Provider<ParticipantsSearchAdapters> {
    override fun get() = ParticipantsSearchAdapters(*given)
    companion object { @JvmStatic fun create(vararg given: Any?) = ParticipantsSearchAdaptersFactory(given) }
}

class ChatParticipantsBrickFactory private constructor(private val given: Array<out Any?>) : Provider<ChatParticipantsBrick> {
    override fun get() = ChatParticipantsBrick(*given)
    companion object { @JvmStatic fun create(vararg given: Any?) = ChatParticipantsBrickFactory(given) }
}

class ParticipantsBrickFactory private constructor(private val given: Array<out Any?>) : Provider<ParticipantsBrick> {
    override fun get() = ParticipantsBrick(*given)
    companion object { @JvmStatic fun create(vararg given: Any?) = ParticipantsBrickFactory(given) }
}
