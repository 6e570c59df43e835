/*
 * Buffers notification update requests and merges them into one when taken. The result holds the
 * content with the highest sort key and says whether it may be shown now.
 */
package unnamed

import com.yandex.messaging.sdk.MessagingConfiguration

import java.util.ArrayDeque
import java.util.Queue

class NotificationUpdateQueue(
    private val configuration: MessagingConfiguration,
    private val foregroundStatus: AppForegroundStatusProvider
) {
    private val updates: Queue<NotificationUpdateRequest> = ArrayDeque()

    /**
     * Showing needs configuration.e(), plus either the app in the foreground or every queued
     * request allowed in the background. An empty queue counts as all-background.
     */
    private val canShowUpdate: Boolean
        get() = when {
            !configuration.e() -> false
            updates.all { it.showsInBackground() } -> true
            else -> {
                foregroundStatus.isInForeground()
            }
        }

    fun enqueue(notificationUpdateRequest: NotificationUpdateRequest) {
        updates.offer(notificationUpdateRequest)
    }

    fun takeLatest(): NotificationUpdateRequest {
        val canShow = canShowUpdate
        val res = NotificationUpdateRequest(
            canShow,
            updates.mapNotNull { it.content() }.maxByOrNull { it.sortKey() }
        )
        // Clearing the queue means each request is merged only once.
        updates.clear()
        return res
    }
}
