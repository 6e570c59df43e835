/*
 * Declares how an Intent is built for a messaging action and its source. The unlock and new-task
 * flags default to false, and the result may be null.
 */
package unnamed

import android.content.Context
import android.content.Intent
import com.yandex.messaging.action.MessagingAction
import com.yandex.messaging.metrica.MessagingSource

interface IntentBuilder {
    fun buildActionIntent(
        context: Context,
        action: MessagingAction,
        source: MessagingSource,
        shouldRequestUnlock: Boolean = false,
        newTask: Boolean = false,
    ): Intent?
}
