// Stand-in for the chat SDK's EditStatusPresenterFactory (the rest of the maker's library): a provider that makes the
// built EditStatusPresenter from the providers it is given, in its constructor's order (the dialog's provider handed
// on as it is); where a provider gives nothing of that type, the plain stand-in: new Actions, a router that goes
// nowhere (the SDK's other screens wait).
package unnamed

import com.yandex.messaging.internal.actions.Actions
import com.yandex.messaging.ui.statuses.EditStatusPresenter
import com.yandex.messaging.ui.statuses.save.SavePresetActionDialog
import com.yandex.messaging.ui.toolbar.ToolbarWithSaveButtonUi
import dagger.internal.Provider

class EditStatusPresenterFactory private constructor(given: Array<out Any?>) : GivenFactory<EditStatusPresenter>(given) {

    @Suppress("UNCHECKED_CAST")
    override fun get() = EditStatusPresenter(
        at<ToolbarWithSaveButtonUi>(0) { error("no toolbar") }, at(1) { Actions() },
        given[2] as Provider<SavePresetActionDialog>,
        at(3) { java.lang.reflect.Proxy.newProxyInstance(Router::class.java.classLoader, arrayOf(Router::class.java)) { _, _, _ -> null } as Router })

    companion object {
        @JvmStatic
        fun create(vararg given: Any?) = EditStatusPresenterFactory(given)
    }
}
