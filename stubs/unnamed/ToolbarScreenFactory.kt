// Stand-in for the chat SDK's ToolbarScreenFactory (the rest of the maker's library): a provider of a screen's toolbar
// settings.
package unnamed

import com.yandex.messaging.ui.toolbar.ToolbarScreen
import dagger.internal.Provider

class ToolbarScreenFactory private constructor() : Provider<ToolbarScreen> {
    override fun get() = ToolbarScreen()
    companion object { @JvmStatic fun create() = ToolbarScreenFactory() }
}
