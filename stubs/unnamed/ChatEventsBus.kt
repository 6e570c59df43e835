// Stand-in for the chat SDK's ChatEventsBus (the rest of the maker's library): holds what it is given.
package unnamed

@Suppress("unused")
class ChatEventsBus(private vararg val given: Any?)
