// Stand-in for the chat SDK's GroupAvatarProviderFactory (the rest of the maker's library): a provider that makes the group avatar provider (the stand-in draws blank avatars, so the avatar cache and context it is given stay unused).
package unnamed

import com.yandex.messaging.internal.avatar.GroupAvatarProvider
import dagger.internal.Provider

class GroupAvatarProviderFactory private constructor(private val given: Array<out Any?>) : Provider<GroupAvatarProvider> {
    override fun get(): GroupAvatarProvider = GroupAvatarProvider()

    companion object {
        @JvmStatic
        fun create(vararg given: Any?) = GroupAvatarProviderFactory(given)
    }
}
