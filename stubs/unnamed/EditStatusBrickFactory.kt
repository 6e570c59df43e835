// Stand-in for the chat SDK's EditStatusBrickFactory (the rest of the maker's library): a provider that makes the
// built EditStatusBrick from the providers it is given, in its constructor's order; where a provider gives nothing
// of that type, the plain stand-in: new Actions, a status router that goes nowhere (the SDK's other screens wait).
package unnamed

import android.app.Activity
import com.yandex.messaging.internal.actions.Actions
import com.yandex.messaging.ui.statuses.EditStatusBrick
import com.yandex.messaging.ui.statuses.StatusRouter

class EditStatusBrickFactory private constructor(given: Array<out Any?>) : GivenFactory<EditStatusBrick>(given) {

    override fun get() = EditStatusBrick(
        at<Activity>(0) { error("no activity") }, at(1) { error("no ui") }, at(2) { error("no presenter") },
        at(3) { error("no arguments") }, at(4) { error("no emoji controller") }, at(5) { Actions() },
        at(6) { object : StatusRouter { override fun goBack() {} } })

    companion object {
        @JvmStatic
        fun create(vararg given: Any?) = EditStatusBrickFactory(given)
    }
}
