// Stand-in for the chat SDK's ServerConfig (the rest of the maker's library), a type the profile graph holds a provider of.
package unnamed

@Suppress("unused")
class ServerConfig
