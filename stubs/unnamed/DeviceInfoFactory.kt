// Stand-in for the chat SDK's DeviceInfoFactory (the rest of the maker's library): a provider that makes DeviceInfo from what the providers give.
package unnamed

import android.content.Context
import dagger.internal.Provider

class DeviceInfoFactory private constructor(
    private val a0: Provider<Context>,
) : Provider<DeviceInfo> {
    override fun get(): DeviceInfo = DeviceInfo(a0.get())

    companion object {
        @JvmStatic
        fun create(a0: Provider<Context>) = DeviceInfoFactory(a0)
    }
}
