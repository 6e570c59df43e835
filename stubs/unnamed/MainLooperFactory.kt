// Stand-in for the chat SDK's MainLooperFactory (the rest of the maker's library): a provider that makes Looper.
package unnamed

import android.os.Looper
import dagger.internal.Provider

class MainLooperFactory private constructor() : Provider<Looper> {
    override fun get(): Looper = Looper.getMainLooper()

    companion object {
        @JvmStatic
        fun create() = MainLooperFactory()
    }
}
