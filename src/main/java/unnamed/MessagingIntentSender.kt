/*
 * Starts a messaging screen for an action and source. The intent is built by the injected
 * IntentBuilder and launched through ActivityStarter.
 */
package unnamed

import android.content.Context
import com.yandex.messaging.action.MessagingAction
import com.yandex.messaging.metrica.MessagingSource

class MessagingIntentSender(
    private val messagingIntentFactory: IntentBuilder
) {

    fun startMessagingAction(
        context: Context,
        action: MessagingAction,
        source: MessagingSource,
        closeDrawer: Boolean = false,
        clearBackStack: Boolean = false
    ) {
        // Both flags default to false, so callers that omit them neither close the drawer nor
        // clear the back stack.
        val intent = messagingIntentFactory.buildActionIntent(
            context,
            action,
            source,
            closeDrawer,
            clearBackStack
        )
        ActivityStarter.start(context, intent)
    }
}
