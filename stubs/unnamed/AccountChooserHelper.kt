// Stand-in for the chat SDK's AccountChooserHelper (the rest of the maker's library): holds the account source, settings and environment it is given.
package unnamed

@Suppress("unused")
class AccountChooserHelper(val accountSource: AccountSource, val accountSettings: Any?, val authEnvironment: Any?)
