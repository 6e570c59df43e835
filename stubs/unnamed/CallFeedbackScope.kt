// Stand-in for the chat SDK's call feedback scope's types (the rest of the maker's library; calls are off in this
// host): the feedback activity scope's and its UI scope's interfaces with their builders, the looper-bound lazy and
// the chat's call actions (each keeps what it is given), the user info observable the profile would give, and the
// factories of the scope's activity (the activity it was given) and chat request (the feedback arguments' chat).
package unnamed

import android.app.Activity
import android.view.View
import com.yandex.alicekit.core.permissions.PermissionManager
import com.yandex.messaging.ChatRequest
import com.yandex.messaging.activity.MessengerActivityBase
import com.yandex.messaging.activity.calls.MessengerCallFeedbackArguments
import com.yandex.messaging.internal.authorized.sync.SyncManager
import com.yandex.messaging.ui.calls.feedback.CallFeedbackBrick

interface CallFeedbackActivityComponent {
    fun syncManager(): SyncManager?
    fun looperBoundLazy(): LooperBoundLazy
    fun callFeedbackUiComponentBuilder(): CallFeedbackUiComponent.Builder

    interface Builder {
        fun activity(activity: MessengerActivityBase): Builder
        fun arguments(arguments: MessengerCallFeedbackArguments): Builder
        fun brickArgs(brickArgs: CallFeedbackBrick.Callback): Builder
        fun permissionManager(permissionManager: PermissionManager): Builder
        fun view(view: View): Builder
        fun build(): CallFeedbackActivityComponent
    }
}

interface CallFeedbackUiComponent {
    fun callFeedbackBrick(): CallFeedbackBrick

    interface Builder {
        fun build(): CallFeedbackUiComponent
    }
}

class LooperBoundLazy(vararg given: Any?) { @JvmField val given: Array<out Any?> = given }

class ChatCallActions(vararg given: Any?) { @JvmField val given: Array<out Any?> = given }

class UserInfoObservable

object CallActivityFactory {
    @JvmStatic fun create(vararg given: Any?) = GivenFactory<Activity>(given) { GivenValues.activity(*it) ?: error("no activity given") }
}

object FeedbackChatRequestFactory {
    @JvmStatic fun create(vararg given: Any?) = GivenFactory<ChatRequest>(given) { (GivenValues.at(it, 0) as MessengerCallFeedbackArguments).chatRequest }
}
