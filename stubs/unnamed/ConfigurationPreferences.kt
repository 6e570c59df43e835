// Stand-in for the chat SDK's ConfigurationPreferences (the rest of the maker's library): the SDK's configuration state; no workspace switch is pending.
package unnamed

import android.content.Context
import com.yandex.messaging.sdk.MessagingConfiguration

@Suppress("unused")
class ConfigurationPreferences(private val context: Context, private val configuration: MessagingConfiguration) : WorkspaceInitializer {
    override fun shouldRegenerateId(): Boolean = false
}
