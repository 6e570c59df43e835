// Stand-in for the chat SDK's ChatObservable (the rest of the maker's library): holds what it is given; chat
// subscriptions deliver nothing (no server).
package unnamed

@Suppress("unused")
class ChatObservable(private vararg val given: Any?) {
    /** No avatars come from the server here: the listener is never called, and closing ends nothing. */
    fun subscribe(request: com.yandex.messaging.ChatRequest, mode: Int, listener: AvatarUpdateListener): Subscription = Subscription.EMPTY
}
