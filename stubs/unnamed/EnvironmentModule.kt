// Stand-in for the chat SDK's EnvironmentModule (the rest of the maker's library): the messenger environment the
// host's resolver gives for the SDK's configuration.
package unnamed

import com.yandex.messaging.MessengerEnvironment

object EnvironmentModule {
    @JvmStatic
    fun provideEnvironment(config: SdkConfig): MessengerEnvironment = config.environmentResolver.resolve(ResolveContext(""))
}
