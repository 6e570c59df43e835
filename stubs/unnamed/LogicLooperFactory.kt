// Stand-in for the chat SDK's LogicLooperFactory (the rest of the maker's library): a provider that makes Looper from what the providers give.
package unnamed

import android.os.Looper
import dagger.internal.Provider

class LogicLooperFactory private constructor(
    private val a0: Provider<SdkEnvironment>,
) : Provider<Looper> {
    override fun get(): Looper = android.os.HandlerThread("Logic").apply { start() }.looper

    companion object {
        @JvmStatic
        fun create(a0: Provider<SdkEnvironment>) = LogicLooperFactory(a0)
    }
}
