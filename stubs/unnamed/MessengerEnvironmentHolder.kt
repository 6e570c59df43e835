// Stand-in for the chat SDK's MessengerEnvironmentHolder (the rest of the maker's library): keeps the signed-in user's uid.
package unnamed

interface MessengerEnvironmentHolder {
    fun setAuthUid(authUid: AuthUid?)
}
