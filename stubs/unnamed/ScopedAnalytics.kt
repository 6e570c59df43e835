// Stand-in for the chat SDK's ScopedAnalytics (the rest of the maker's library): analytics bound to a scope, made by the activity scope's
// graph; it keeps what it is given.
package unnamed

@Suppress("unused")
class ScopedAnalytics(vararg val given: Any?)
