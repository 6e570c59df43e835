// Stand-in for the chat SDK's ObserveChats (the rest of the maker's library): no names or avatars come from a server
// here, so the callback is never called and closing ends nothing.
package unnamed

import android.graphics.drawable.Drawable
import com.yandex.messaging.ChatRequest

class ObserveChats {
    fun subscribe(request: ChatRequest, mode: Int, callback: (String, Drawable) -> Unit): Subscription = Subscription.EMPTY
}
