/*
 * Holds a notification Bundle and, when run as an authorized action, passes it to
 * component.k().o().
 */
package unnamed

import android.os.Bundle
import com.yandex.messaging.internal.authorized.d0

internal class NotificationBundleAction(
    private val notificationData: Bundle
) : BaseAuthorizedAction() {

    override fun execute(component: d0) {
        component.k().o(notificationData)
    }
}
