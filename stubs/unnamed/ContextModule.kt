// Stand-in for the chat SDK's ContextModule (the rest of the maker's library): the context the host gave the SDK.
package unnamed

import android.content.Context

object ContextModule {
    @JvmStatic
    fun provideContext(config: SdkConfig): Context = config.context
}
