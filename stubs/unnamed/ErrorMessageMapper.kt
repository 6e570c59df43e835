// Stand-in for the chat SDK's ErrorMessageMapper (the rest of the maker's library), a type the profile graph holds a provider of.
package unnamed

@Suppress("unused")
class ErrorMessageMapper
