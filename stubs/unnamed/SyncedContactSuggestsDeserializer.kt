// Stand-in for the chat SDK's SyncedContactSuggestsDeserializer (the rest of the maker's library): holds what it is given.
package unnamed

@Suppress("unused")
class SyncedContactSuggestsDeserializer(private vararg val given: Any?)
