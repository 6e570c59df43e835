// Stand-in for the chat SDK's ContactEventsHandler (the rest of the maker's library): holds what it is given.
package unnamed

@Suppress("unused")
class ContactEventsHandler(private vararg val given: Any?) {
    interface Holder
}
