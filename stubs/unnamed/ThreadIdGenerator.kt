// Stand-in for the chat SDK's ThreadIdGenerator (the rest of the maker's library): holds what it is given.
package unnamed

@Suppress("unused")
class ThreadIdGenerator(private vararg val given: Any?)
