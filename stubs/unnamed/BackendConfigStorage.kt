// Stand-in for the chat SDK's BackendConfigStorage (the rest of the maker's library), a type the profile graph holds a provider of.
package unnamed

@Suppress("unused")
class BackendConfigStorage
