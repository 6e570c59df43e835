// Stand-in for the chat SDK's EnvironmentResolver (the rest of the maker's library): the host side that chooses a profile's environment.
package unnamed

import com.yandex.messaging.MessengerEnvironment

fun interface EnvironmentResolver {
    fun resolve(resolveContext: ResolveContext): MessengerEnvironment
}
