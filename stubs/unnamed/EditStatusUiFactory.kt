// Stand-in for the chat SDK's EditStatusUiFactory (the rest of the maker's library): a provider that makes the built
// EditStatusUi on the activity it is given.
package unnamed

import com.yandex.messaging.ui.statuses.EditStatusUi
import dagger.internal.Provider

class EditStatusUiFactory private constructor(private val given: Array<out Any?>) : Provider<EditStatusUi> {
    override fun get() = EditStatusUi(GivenValues.activity(*given) ?: error("no activity"))

    companion object {
        @JvmStatic
        fun create(vararg given: Any?) = EditStatusUiFactory(given)
    }
}
