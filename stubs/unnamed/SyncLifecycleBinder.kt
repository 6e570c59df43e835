// Stand-in for the chat SDK's SyncLifecycleBinder (the rest of the maker's library): binds the profile's sync to the activity's lifecycle, made by the activity scope's
// graph; it keeps what it is given.
package unnamed

@Suppress("unused")
class SyncLifecycleBinder(vararg val given: Any?)
