// Stand-in for the chat SDK's PushReporter (the rest of the maker's library): holds what it is given.
package unnamed

@Suppress("unused")
class PushReporter(private vararg val given: Any?)
