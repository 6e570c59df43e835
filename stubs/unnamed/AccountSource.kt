// Stand-in for the chat SDK's AccountSource (the rest of the maker's library): the host's account, known by its token source.
package unnamed

@Suppress("unused")
class AccountSource(private val tokenSource: TokenSource)
