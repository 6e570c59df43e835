/*
 * An action run for the signed-in user: once the user's component is attached, and with it. The
 * runner starts it with the component and is told when it finishes; a cleared action tells no one.
 */
package unnamed

import com.yandex.messaging.internal.authorized.AuthorizedDependencies
import com.yandex.messaging.internal.authorized.d0

abstract class BaseAuthorizedAction : ChatAction {
    private var onFinished: (() -> Unit)? = null

    open fun onComponentAttached(component: AuthorizedDependencies) {}

    open fun execute(component: d0) {}

    override fun canReplace(action: ChatAction) = false

    override fun canSkip(prevAction: ChatAction) = false

    /** An action that only needs the component attached is done once it is. */
    open fun start(component: AuthorizedDependencies) {
        onComponentAttached(component)
        finish()
    }

    open fun clear() {
        onFinished = null
    }

    protected fun finish() {
        onFinished?.invoke()
    }

    fun run(component: AuthorizedDependencies, onFinished: () -> Unit) {
        this.onFinished = onFinished
        start(component)
    }
}
