/*
 * Navigation arguments for the create-user-poll screen, carrying a chat request and a source. They
 * can be rebuilt from a Bundle and written back into one under the same chat-request key.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import com.yandex.messaging.ChatRequest

class CreateUserPollArguments(
    val chatRequest: ChatRequest,
    private val source: com.yandex.messaging.metrica.c,
) : com.yandex.messaging.navigation.a() {
    /**
     * Reads the chat request from the same key that toBundle writes; the cast fails if the bundle
     * holds a different type.
     */
    constructor(bundle: Bundle) : this(
        com.yandex.messaging.navigation.a.e(bundle, "Messaging.Arguments.ChatRequest") as ChatRequest,
        com.yandex.messaging.navigation.a.b(bundle)
    )

    override fun a(): String = "Messaging.Arguments.Key.CreateUserPoll"

    override fun b(): com.yandex.messaging.metrica.c = source

    /**
     * Starts from the bundle returned by the base class's c() and adds the chat request, which
     * must be Parcelable.
     */
    fun toBundle(): Bundle {
        return c().apply {
            putParcelable("Messaging.Arguments.ChatRequest", chatRequest as Parcelable)
        }
    }

    companion object
}
