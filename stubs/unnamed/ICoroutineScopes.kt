// Stand-in for the chat SDK's ICoroutineScopes (the rest of the maker's library): the scopes
// factory (CoroutineScopes) under the name MiniAppJsInterface gives it.
package unnamed

typealias ICoroutineScopes = CoroutineScopes
