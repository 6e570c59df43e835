// Stand-in for the chat SDK's WebLinksHandler (the rest of the maker's library), made by the SDK's graph; it keeps what it is given.
package unnamed

import android.content.Context
import com.yandex.messaging.sdk.MessagingConfiguration

@Suppress("unused")
class WebLinksHandler(
    private val context: Context,
    private val messagingConfiguration: MessagingConfiguration,
)
