// Stand-in for the chat SDK's ConnectionStatus (the rest of the maker's library): the state of the connection to the chat backend.
package unnamed

enum class ConnectionStatus { Connecting, Connected, Disconnected }
