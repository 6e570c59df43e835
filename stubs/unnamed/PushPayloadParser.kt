// Stand-in for the chat SDK's PushPayloadParser (the rest of the maker's library): holds what it is given.
package unnamed

@Suppress("unused")
class PushPayloadParser(private vararg val given: Any?)
