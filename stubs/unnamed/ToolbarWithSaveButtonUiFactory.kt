// Stand-in for the chat SDK's ToolbarWithSaveButtonUiFactory (the rest of the maker's library): a provider that makes
// the toolbar with cancel and save buttons on the activity among the providers it is given.
package unnamed

import com.yandex.messaging.ui.toolbar.ToolbarWithSaveButtonUi
import dagger.internal.Provider

class ToolbarWithSaveButtonUiFactory private constructor(private val given: Array<out Any?>) : Provider<ToolbarWithSaveButtonUi> {
    override fun get() = ToolbarWithSaveButtonUi(GivenValues.activity(*given) ?: error("no activity"))

    companion object {
        @JvmStatic
        fun create(vararg given: Any?) = ToolbarWithSaveButtonUiFactory(given)
    }
}
