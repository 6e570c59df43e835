// Stand-in for the chat SDK's AuthUiDelegate (the rest of the maker's library): the sign-in screen's helper; holds the environment it is given.
package unnamed

@Suppress("unused")
class AuthUiDelegate(val authEnvironment: Any?)
