// Stand-in for the chat SDK's GetChatAdminsUseCaseFactory (the rest of the maker's library): a provider of a chat's
// admins' use case (the stand-in use case takes nothing of what it is given).
package unnamed

import com.yandex.messaging.domain.GetChatAdminsUseCase

object GetChatAdminsUseCaseFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory<GetChatAdminsUseCase>(given) { GetChatAdminsUseCase() } }
