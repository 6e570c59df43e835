// Stand-in for the chat SDK's call-confirm scope's types (the rest of the maker's library; calls are off in this
// host): the scope's dependencies (MessagingSdk.2's CallConfirmDependencies, which .22's builder calls
// CallConfirmActivityComponent) with their builder, the call notifier, confirm flow, interactor and call session
// manager (each keeps what it is given), the activity holder's factory (the activity it was given) and the core
// module's timeline text.
package unnamed

import android.app.Activity
import android.view.View
import com.yandex.messaging.activity.MessengerActivityBase
import com.yandex.messaging.links.LinkHandler
import com.yandex.messaging.ui.calls.CallConfirmBrick

interface CallConfirmDependencies {
    val intentSender: MessagingIntentSender?
    fun createCallNotifier(): CallNotifier
    val callConfirmBrickFactory: CallConfirmBrickComponent.Builder
    val linkHandler: LinkHandler?

    interface Builder {
        fun activity(activity: MessengerActivityBase): Builder
        fun view(view: View): Builder
        fun callback(callback: CallConfirmBrick.Callback): Builder
        fun build(): CallConfirmDependencies
    }
}

class CallNotifier(vararg given: Any?) { @JvmField val given: Array<out Any?> = given }

class CallConfirmFlow(vararg given: Any?) { @JvmField val given: Array<out Any?> = given }

class CallConfirmInteractor

class CallSessionManager

class TimelineText(@JvmField val coreModule: Any?)

object TimelineTextFactory { @JvmStatic fun provide(coreModule: Any?) = TimelineText(coreModule) }

object ActivityHolderFactory {
    @JvmStatic fun create(vararg given: Any?) = GivenFactory<Activity>(given) { GivenValues.activity(*it) ?: error("no activity given") }
}
