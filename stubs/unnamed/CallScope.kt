// Stand-in for the chat SDK's call screen scope's types (the rest of the maker's library; calls are off in this host):
// the call activity scope's and its UI scope's interfaces with their builders, the call UI params (.22's
// CallStateArguments), the profile session and the brick dependency, and the scope's factories: the bricks' and chat
// call actions' make their class from what the providers give; the chat request's, call params' and call action's
// read the call screen's launch bundle, whose form is the call SDK's, so they give nothing.
package unnamed

import android.os.Bundle
import android.view.View
import com.yandex.alicekit.core.permissions.PermissionManager
import com.yandex.messaging.ChatRequest
import com.yandex.messaging.activity.MessengerActivityBase
import com.yandex.messaging.calls.CallAction
import com.yandex.messaging.internal.authorized.sync.SyncManager
import com.yandex.messaging.internal.entities.message.calls.CallParams
import com.yandex.messaging.ui.calls.CallBrick
import com.yandex.messaging.ui.calls.CallInfoBrick
import com.yandex.messaging.ui.calls.CallRemoteUserBrick

interface CallActivityComponent {
    fun syncManager(): SyncManager?
    fun looperBoundLazy(): LooperBoundLazy
    fun profileSession(): ProfileSession?
    fun callUiComponentBuilder(): CallUiComponent.Builder
    fun callsFacade(): CallsFacade?

    interface Builder {
        fun activity(activity: MessengerActivityBase): Builder
        fun savedState(savedState: Bundle?): Builder
        fun stateArgs(stateArgs: CallUiParams): Builder
        fun permissionManager(permissionManager: PermissionManager): Builder
        fun view(view: View): Builder
        fun build(): CallActivityComponent
    }
}

interface CallUiComponent {
    fun callBrick(): CallBrick

    interface Builder {
        fun build(): CallUiComponent
    }
}

class CallUiParams

class ProfileSession

class CallBrickDependency

object CallBrickDependencyFactory { @JvmStatic fun create() = GivenFactory<CallBrickDependency>(emptyArray<Any?>()) { CallBrickDependency() } }
object CallRemoteUserBrickFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { CallRemoteUserBrick(*it.indices.map { i -> GivenValues.at(it, i) }.toTypedArray()) } }
object CallInfoBrickFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { CallInfoBrick(*it.indices.map { i -> GivenValues.at(it, i) }.toTypedArray()) } }
object CallBrickFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { CallBrick(*it.indices.map { i -> GivenValues.at(it, i) }.toTypedArray()) } }
object ChatCallActionsFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { ChatCallActions(*it.indices.map { i -> GivenValues.at(it, i) }.toTypedArray()) } }
object CallChatRequestFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory<ChatRequest?>(given) { null } }
object CallParamsFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory<CallParams?>(given) { null } }
object CallActionFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory<CallAction?>(given) { null } }
