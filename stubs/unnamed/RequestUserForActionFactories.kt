// Stand-in for the chat SDK's generated factories of the user picker (the rest of the maker's library): each makes its
// class from the providers it is given; the chat's request comes from the arguments' chat id, and the behaviour is the
// one the arguments name (adding to the chat or making admins); the others hold what they are given.
package unnamed

import com.yandex.messaging.ChatRequest
import com.yandex.messaging.ExistingChatRequest
import com.yandex.messaging.domain.GetChatMembersUseCase
import com.yandex.messaging.internal.GetSuggestUseCase
import com.yandex.messaging.ui.selectusers.RequestUserForActionBehaviour
import com.yandex.messaging.ui.selectusers.RequestUserForActionToolbarUi
import com.yandex.messaging.ui.selectusers.RequestUserForActionUi
import com.yandex.messaging.ui.selectusers.RequestUserForActionViewController
import com.yandex.messaging.ui.selectusers.behaviour.AddAdminBehaviour
import com.yandex.messaging.ui.selectusers.behaviour.AddToChatBehaviour
import dagger.internal.Provider

/** The user picker's screen; it holds what its factory is given. */
class RequestUserForActionBrick(vararg val given: Any?)

/** Asks for the contacts permission when the picker shows contacts; it holds what its factory is given. */
class ContactsPermissionController(vararg val given: Any?)

object RequestUserForActionToolbarUiFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory<RequestUserForActionToolbarUi>(given) { RequestUserForActionToolbarUi(*given) } }

object RequestUserForActionUiFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory<RequestUserForActionUi>(given) { RequestUserForActionUi(*given) } }

object GetSuggestUseCaseFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory<GetSuggestUseCase>(given) { GetSuggestUseCase(*given) } }

object GetChatMembersUseCaseFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory<GetChatMembersUseCase>(given) { GetChatMembersUseCase(*given) } }

object RequestUserExistingChatRequestFactory { @JvmStatic fun create(arguments: Provider<RequestUserForActionArguments>) = Provider { ExistingChatRequest(arguments.get().chatId) } }

object RequestUserChatRequestFactory { @JvmStatic fun create(request: Provider<ExistingChatRequest>) = Provider<ChatRequest> { request.get() } }

object AddToChatBehaviourFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory<AddToChatBehaviour>(given) { AddToChatBehaviour(*given) } }

object AddAdminBehaviourFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory<AddAdminBehaviour>(given) { AddAdminBehaviour(*given) } }

/** The behaviour the arguments name: making admins, else adding to the chat. */
class RequestUserForActionBehaviourFactory private constructor(
    private val arguments: Provider<RequestUserForActionArguments>,
    private val addToChat: Provider<AddToChatBehaviour>,
    private val addAdmin: Provider<AddAdminBehaviour>,
) : Provider<Any> {
    override fun get(): Any = if (arguments.get().behaviour == RequestUserForActionBehaviour.ADD_ADMIN) addAdmin.get() else addToChat.get()

    companion object {
        @JvmStatic
        fun create(arguments: Provider<RequestUserForActionArguments>, addToChat: Provider<AddToChatBehaviour>, addAdmin: Provider<AddAdminBehaviour>) =
            RequestUserForActionBehaviourFactory(arguments, addToChat, addAdmin)
    }
}

object RequestUserForActionViewControllerFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory<RequestUserForActionViewController>(given) { RequestUserForActionViewController(*given) } }

object ContactsPermissionControllerFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory<ContactsPermissionController>(given) { ContactsPermissionController(*given) } }

object RequestUserForActionBrickFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory<RequestUserForActionBrick>(given) { RequestUserForActionBrick(*given) } }
