// Stand-in for the chat SDK's TokenSource (the rest of the maker's library): the host's push token and the client name it is sent with.
package unnamed

import android.content.Context
import com.yandex.messaging.TokenType

interface TokenSource {
    val token: String?
    val tokenType: TokenType

    fun getClientName(context: Context): String = context.packageName
}
