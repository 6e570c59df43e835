// Stand-in for the chat SDK's RequestIdGenerator (the rest of the maker's library), made by the SDK's graph.
package unnamed

@Suppress("unused")
class RequestIdGenerator
