// Stand-in for the chat SDK's AudioFocusHelperFactory (the rest of the maker's library): a provider that makes AudioFocusHelper from what the providers give.
package unnamed

import android.content.Context
import dagger.internal.Provider

class AudioFocusHelperFactory private constructor(
    private val a0: Provider<Context>,
) : Provider<AudioFocusHelper> {
    override fun get(): AudioFocusHelper = AudioFocusHelper(a0.get())

    companion object {
        @JvmStatic
        fun create(a0: Provider<Context>) = AudioFocusHelperFactory(a0)
    }
}
