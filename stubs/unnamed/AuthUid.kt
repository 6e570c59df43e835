// Stand-in for the chat SDK's AuthUid (the rest of the maker's library): a signed-in user's uid.
package unnamed

data class AuthUid(val value: Long)
