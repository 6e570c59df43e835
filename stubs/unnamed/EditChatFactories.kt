// Stand-in for the chat SDK's generated factories of the chat editing screen (the rest of the maker's library): each
// makes its class from the providers it is given, in the class's constructor order (the built GetChatLinkHiddenUseCase
// through its constructor; the chat's request from the arguments' chat id); the others hold what they are given.
package unnamed

import com.yandex.messaging.ChatRequest
import com.yandex.messaging.ExistingChatRequest
import com.yandex.messaging.internal.GetChatLinkHiddenUseCase
import com.yandex.messaging.internal.authorized.chat.GetChatAliasUseCase
import com.yandex.messaging.internal.backendconfig.GetChatBackendConfigUseCase
import com.yandex.messaging.ui.chatinfo.editchat.ChatSettingsBrick
import com.yandex.messaging.ui.chatinfo.editchat.EditChatBrick
import com.yandex.messaging.ui.chatinfo.editchat.EditChatCallFactory
import com.yandex.messaging.ui.chatinfo.editchat.EditChatContentBrick
import com.yandex.messaging.ui.chatinfo.editchat.EditChatUi
import dagger.internal.Provider

/** The chat being edited: its id, as the chat info screen hands it on. */
class EditChatArguments(val chatId: String)

object EditChatUiFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory<EditChatUi>(given) { EditChatUi(*given) } }

object EditChatExistingChatRequestFactory { @JvmStatic fun create(arguments: Provider<EditChatArguments>) = Provider { ExistingChatRequest(arguments.get().chatId) } }

object EditChatChatRequestFactory { @JvmStatic fun create(request: Provider<ExistingChatRequest>) = Provider<ChatRequest> { request.get() } }

class GetChatLinkHiddenUseCaseFactory private constructor(private val given: Array<out Any?>) : Provider<GetChatLinkHiddenUseCase> {
    override fun get() = GetChatLinkHiddenUseCase(GivenValues.at(given, 0) as? GetChatBackendConfigUseCase ?: GetChatBackendConfigUseCase(),
        GivenValues.at(given, 1) as? DispatcherProvider ?: DispatcherProvider())
    companion object { @JvmStatic fun create(vararg given: Any?) = GetChatLinkHiddenUseCaseFactory(given) }
}

object GetChatAliasUseCaseFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory<GetChatAliasUseCase>(given) { GetChatAliasUseCase(*given) } }

object EditChatCallFactoryFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory<EditChatCallFactory>(given) { EditChatCallFactory(*given) } }

object ChatSettingsBrickFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory<ChatSettingsBrick>(given) { ChatSettingsBrick(*given) } }


object EditChatContentBrickFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory<EditChatContentBrick>(given) { EditChatContentBrick(*given) } }

object EditChatBrickFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory<EditChatBrick>(given) { EditChatBrick(*given) } }
