// Stand-in for the chat SDK's ToolbarViewFactory (the rest of the maker's library): a provider of a screen's toolbar
// from the providers it is given.
package unnamed

import com.yandex.messaging.ui.toolbar.ToolbarView

object ToolbarViewFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory<ToolbarView>(given) { ToolbarView(*given) } }
