/*
 * An action run for the signed-in user: once the user's component is attached, and with it.
 */
package unnamed

import com.yandex.messaging.internal.authorized.AuthorizedDependencies
import com.yandex.messaging.internal.authorized.d0

abstract class BaseAuthorizedAction {
    open fun onComponentAttached(component: AuthorizedDependencies) {}

    open fun execute(component: d0) {}
}
