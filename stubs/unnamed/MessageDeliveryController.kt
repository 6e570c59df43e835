// Stand-in for the chat SDK's MessageDeliveryController (the rest of the maker's library): holds what it is given.
package unnamed

@Suppress("unused")
class MessageDeliveryController(private vararg val given: Any?)
