// Stand-in for the chat SDK's ToolbarViewFactory (the rest of the maker's library): a provider of a screen's toolbar
// from the providers it is given.
package unnamed

import com.yandex.messaging.ui.toolbar.ToolbarView
import dagger.internal.Provider

class ToolbarViewFactory private constructor(private val given: Array<out Any?>) : Provider<ToolbarView> {
    override fun get() = ToolbarView(*given)
    companion object { @JvmStatic fun create(vararg given: Any?) = ToolbarViewFactory(given) }
}
