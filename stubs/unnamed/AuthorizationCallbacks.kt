// Stand-in for the chat SDK's AuthorizationCallbacks (the rest of the maker's library): what a sign-in state asks of its subscriber.
package unnamed

interface AuthorizationCallbacks {
    fun onStart()

    fun onLoginRequested()

    fun onTimeout()

    fun onAuthorized()

    fun onBindPhoneRequired()
}
