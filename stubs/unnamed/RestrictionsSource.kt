// Stand-in for the chat SDK's RestrictionsSource (the rest of the maker's library), a type the
// profile graph holds a provider of: whether the user may unblock a private chat's addressee. The
// backend can't be had: it keeps what report gives per user and tells that user's observers.
package unnamed

class RestrictionsSource {
    private val unblockable = mutableMapOf<String, Boolean>()
    private val observers = mutableMapOf<String, MutableList<(String, Boolean) -> Unit>>()

    fun observeRestrictions(userId: String, listener: (String, Boolean) -> Unit): Subscription {
        observers.getOrPut(userId) { mutableListOf() } += listener
        unblockable[userId]?.let { listener(userId, it) }
        return Subscription { observers[userId]?.remove(listener) }
    }

    fun subscribe(userId: String, listener: (String, Boolean) -> Unit) = observeRestrictions(userId, listener)

    fun report(userId: String, isUnblocked: Boolean) {
        unblockable[userId] = isUnblocked
        observers[userId]?.toList()?.forEach { it(userId, isUnblocked) }
    }
}
