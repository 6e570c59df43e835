// Stand-in for the chat SDK's BaseBackButtonBrickFactory (the rest of the maker's library): a provider that makes the
// back button on the activity among the providers it is given.
package unnamed

import com.yandex.messaging.ui.toolbar.BaseBackButtonBrick
import dagger.internal.Provider

class BaseBackButtonBrickFactory private constructor(private val given: Array<out Any?>) : Provider<BaseBackButtonBrick> {
    override fun get() = BaseBackButtonBrick(GivenValues.activity(*given) ?: error("no activity"))

    companion object {
        @JvmStatic
        fun create(vararg given: Any?) = BaseBackButtonBrickFactory(given)
    }
}
