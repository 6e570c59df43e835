// Stand-in for the chat SDK's generated factories of the group participants screen (the rest of the maker's library):
// each makes its class from the providers it is given, in the class's constructor order (the built
// GroupParticipantsBrick through its constructor; the chat's request from the arguments' chat id); the others hold
// what they are given. Joined: the piece's chat member repository is the brick's participants observable. Where a
// provider gives nothing of the type a constructor takes, the plain stand-in of it.
package unnamed

import android.app.Activity
import com.yandex.messaging.ChatRequest
import com.yandex.messaging.ExistingChatRequest
import com.yandex.messaging.domain.GetChatAdminsUseCase
import com.yandex.messaging.domain.GetChatParticipantsUseCase
import com.yandex.messaging.internal.GetChatInfoUseCase
import com.yandex.messaging.internal.GetUserInfoUseCase
import com.yandex.messaging.ui.chatinfo.participants.ChatParticipantsAdapter
import com.yandex.messaging.ui.chatinfo.participants.ParticipantsListDelegate
import com.yandex.messaging.ui.chatinfo.participants.group.GroupParticipantsBrick
import com.yandex.messaging.ui.chatinfo.participants.group.GroupParticipantsUi
import dagger.internal.Provider

/** Formats when a participant was last seen; it holds what its factory is given. */
class ParticipantLastSeenFormatter(vararg val given: Any?)

object GroupParticipantsUiFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory<GroupParticipantsUi>(given) { GroupParticipantsUi(GivenValues.activity(*given) ?: error("no activity")) } }

object GroupExistingChatRequestFactory { @JvmStatic fun create(arguments: Provider<GroupParticipantsArguments>) = Provider { ExistingChatRequest(arguments.get().chatId) } }

object GroupChatRequestFactory { @JvmStatic fun create(request: Provider<ExistingChatRequest>) = Provider<ChatRequest> { request.get() } }

object ChatMemberRepositoryFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory<ChatParticipantsObservable>(given) { ChatParticipantsObservable() } }

class ParticipantLastSeenFormatterFactory private constructor() : Provider<ParticipantLastSeenFormatter> {
    override fun get() = ParticipantLastSeenFormatter()
    companion object { @JvmStatic fun create() = ParticipantLastSeenFormatterFactory() }
}

object GetChatParticipantsUseCaseFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory<GetChatParticipantsUseCase>(given) { GetChatParticipantsUseCase(*given) } }

object ParticipantsListDelegateFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory<ParticipantsListDelegate>(given) { ParticipantsListDelegate(*given) } }

class GroupParticipantsBrickFactory private constructor(given: Array<out Any?>) : GivenFactory<GroupParticipantsBrick>(given) {

    override fun get() = GroupParticipantsBrick(
        at<Activity>(0) { error("no activity") }, at(1) { error("no ui") }, at(2) { error("no chat request") }, at(3) { ViewShownLogger() },
        at(4) { GetChatInfoUseCase() }, at(5) { GetChatAdminsUseCase() }, at(6) { ChatParticipantsObservable() },
        at<GetUserInfoUseCase>(7) { error("no user info use case") }, at(8) { error("no arguments") }, at(9) { ChatParticipantsAdapter() })

    companion object { @JvmStatic fun create(vararg given: Any?) = GroupParticipantsBrickFactory(given) }
}
