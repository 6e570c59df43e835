// Stand-in for the chat SDK's MoshiFactory (the rest of the maker's library): a provider that makes Moshi.
package unnamed

import com.squareup.moshi.Moshi
import dagger.internal.Provider

class MoshiFactory private constructor() : Provider<Moshi> {
    override fun get(): Moshi = Moshi.Builder().add(com.yandex.messaging.ChatRequest.ADAPTER_FACTORY).build()

    companion object {
        @JvmStatic
        fun create() = MoshiFactory()
    }
}
