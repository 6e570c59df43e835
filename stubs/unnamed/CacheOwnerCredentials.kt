// Stand-in for the chat SDK's CacheOwnerCredentials (the rest of the maker's library): whose cache
// this is (the signed-in user's id).
package unnamed

class CacheOwnerCredentials(val currentUserId: String)
