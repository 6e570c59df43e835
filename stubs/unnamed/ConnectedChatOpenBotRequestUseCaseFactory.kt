// Stand-in for the chat SDK's ConnectedChatOpenBotRequestUseCaseFactory (the rest of the maker's library):
// a provider of the use case that sends a chat's bot request once connected. The connection and the
// bot request repository it waits on are the profile's, whose wiring waits in pending/, so its run
// sends nothing.
package unnamed

import com.yandex.messaging.domain.botrequest.ConnectedChatOpenBotRequestUseCase
import dagger.internal.Provider

class ConnectedChatOpenBotRequestUseCaseFactory private constructor(private val given: Array<out Any?>) :
    Provider<ConnectedChatOpenBotRequestUseCase> {
    override fun get(): ConnectedChatOpenBotRequestUseCase = object : ConnectedChatOpenBotRequestUseCase {
        override suspend fun run() {}
    }

    companion object {
        @JvmStatic
        fun create(vararg given: Any?) = ConnectedChatOpenBotRequestUseCaseFactory(given)
    }
}
