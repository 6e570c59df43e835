// Stand-in for the chat SDK's GetChatAdminsUseCaseFactory (the rest of the maker's library): a provider of a chat's
// admins' use case (the stand-in use case takes nothing of what it is given).
package unnamed

import com.yandex.messaging.domain.GetChatAdminsUseCase
import dagger.internal.Provider

class GetChatAdminsUseCaseFactory private constructor(private val given: Array<out Any?>) : Provider<GetChatAdminsUseCase> {
    override fun get() = GetChatAdminsUseCase()
    companion object { @JvmStatic fun create(vararg given: Any?) = GetChatAdminsUseCaseFactory(given) }
}
