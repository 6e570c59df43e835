// Stand-in for the chat SDK's MessageLoader (the rest of the maker's library): holds what it is given.
package unnamed

@Suppress("unused")
class MessageLoader(private vararg val given: Any?) {
    interface Factory
}
