// Stand-in for the chat SDK's DisplayUserObservable (the rest of the maker's library): the users
// it is given, by id; observe hands a known user's display data to the callback at once.
package unnamed

class DisplayUserObservable {
    class DisplayUserData(val displayName: String)

    private val users = mutableMapOf<String, DisplayUserData>()

    fun setUser(userId: String, displayName: String) {
        users[userId] = DisplayUserData(displayName)
    }

    fun observe(userId: String, avatarSizeRes: Int, callback: (DisplayUserData) -> Unit): Subscription {
        users[userId]?.let(callback)
        return Subscription {}
    }

    /** The signed-in user (its id is ""), for the profile's header. */
    fun observe(avatarSizeRes: Int, listener: DisplayUserListener): Subscription = subscribe("", avatarSizeRes, listener::onDisplayUserChanged)

    /** The search rows' form. */
    fun subscribe(userId: String, avatarSizeRes: Int, listener: UserDataListener): Subscription =
        subscribe(userId, avatarSizeRes, listener::onUserDataChanged)

    /** The contact screen's form: the user's name and (no) avatar. */
    fun subscribe(userId: String, avatarSizeRes: Int, callback: (UserDisplayData) -> Unit): Subscription =
        observe(userId, avatarSizeRes) { callback(UserDisplayData(it.displayName, null)) }
}
