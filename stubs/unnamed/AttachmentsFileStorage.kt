// Stand-in for the chat SDK's AttachmentsFileStorage (the rest of the maker's library): holds what it is given.
package unnamed

@Suppress("unused")
class AttachmentsFileStorage(private vararg val given: Any?)
