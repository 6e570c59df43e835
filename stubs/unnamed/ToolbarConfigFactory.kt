// Stand-in for the chat SDK's ToolbarConfigFactory (the rest of the maker's library): a provider of a toolbar's settings.
package unnamed

import com.yandex.messaging.ui.toolbar.ToolbarConfig
import dagger.internal.Provider

class ToolbarConfigFactory private constructor() : Provider<ToolbarConfig> {
    override fun get() = ToolbarConfig()

    companion object {
        @JvmStatic
        fun create() = ToolbarConfigFactory()
    }
}
