// Stand-in for the maker's chat SDK (Message): a message a chat's timeline tells its listeners of, as it is handed.
package unnamed

class Message(@JvmField val timestamp: Long)
