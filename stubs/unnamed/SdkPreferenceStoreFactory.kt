// Stand-in for the chat SDK's SdkPreferenceStoreFactory (the rest of the maker's library): a provider that makes SdkPreferenceStore from what the providers give.
package unnamed

import android.content.Context
import com.yandex.messaging.data.SdkPreferenceStore
import dagger.internal.Provider

class SdkPreferenceStoreFactory private constructor(
    private val a0: Provider<Context>,
) : Provider<SdkPreferenceStore> {
    override fun get(): SdkPreferenceStore = SdkPreferenceStore(a0.get())

    companion object {
        @JvmStatic
        fun create(a0: Provider<Context>) = SdkPreferenceStoreFactory(a0)
    }
}
