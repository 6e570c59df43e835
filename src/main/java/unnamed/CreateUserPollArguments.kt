/*
 * Navigation arguments for the create-user-poll screen, carrying a chat request and a source. They
 * can be rebuilt from a Bundle and written back into one under the same chat-request key.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import com.yandex.messaging.ChatRequest
import com.yandex.messaging.metrica.MessagingSource
import com.yandex.messaging.navigation.MessagingArguments

class CreateUserPollArguments(
    val chatRequest: ChatRequest,
    override val source: MessagingSource,
) : MessagingArguments {
    /**
     * Reads the chat request from the same key that toBundle writes; the cast fails if the bundle
     * holds a different type.
     */
    constructor(bundle: Bundle) : this(
        bundle.getParcelable<Parcelable>("Messaging.Arguments.ChatRequest") as ChatRequest,
        MessagingArguments.sourceOf(bundle)
    )

    override fun key(): String = "Messaging.Arguments.Key.CreateUserPoll"

    /**
     * Starts from the bundle returned by the base's createBundle() and adds the chat request, which
     * must be Parcelable.
     */
    override fun toBundle(): Bundle {
        return createBundle().apply {
            putParcelable("Messaging.Arguments.ChatRequest", chatRequest as Parcelable)
        }
    }

    companion object
}
