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

object ParticipantsUiFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory<ParticipantsUi>(given) { ParticipantsUi(*given) } }

object ParticipantsExistingChatRequestFactory { @JvmStatic fun create(arguments: Provider<ParticipantsArguments>) = Provider { ExistingChatRequest(arguments.get().chatId) } }

object ParticipantsChatRequestFactory { @JvmStatic fun create(request: Provider<ExistingChatRequest>) = Provider<ChatRequest> { request.get() } }

/** The participants list's settings (the stand-in list manager takes none). */
class ParticipantsListConfigFactory private constructor() : Provider<ParticipantsListConfigFactory.Config> {
    class Config
    override fun get() = Config()
    companion object { @JvmStatic fun create() = ParticipantsListConfigFactory() }
}

object ParticipantsListAdaptersFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory<ParticipantsListAdapters>(given) { ParticipantsListAdapters(*given) } }

object SearchChatParticipantsUseCaseFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory<SearchChatParticipantsUseCase>(given) { SearchChatParticipantsUseCase(*given) } }

object ChatParticipantsSearchLoaderFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory<ChatParticipantsSearchLoader>(given) { ChatParticipantsSearchLoader(*given) } }

object ChatAdminsSearchManagerFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory<ChatAdminsSearchManager>(given) { ChatAdminsSearchManager(*given) } }

object ChatGroupsSearchManagerFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory<ChatGroupsSearchManager>(given) { ChatGroupsSearchManager(*given) } }

object ChatMembersSearchManagerFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory<ChatMembersSearchManager>(given) { ChatMembersSearchManager(*given) } }

object AdminsSearchAdapterFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory<ChatParticipantsAdapter>(given) { ChatParticipantsAdapter() } }

object GroupsSearchAdapterFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory<ChatParticipantsAdapter>(given) { ChatParticipantsAdapter() } }

object MembersSearchAdapterFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory<ChatParticipantsAdapter>(given) { ChatParticipantsAdapter() } }

object ParticipantsSearchAdaptersFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory<ParticipantsSearchAdapters>(given) { ParticipantsSearchAdapters(*given) } }

object ChatParticipantsBrickFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory<ChatParticipantsBrick>(given) { ChatParticipantsBrick(*given) } }

object ParticipantsBrickFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory<ParticipantsBrick>(given) { ParticipantsBrick(*given) } }
