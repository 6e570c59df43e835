// Stand-in for the chat SDK's ProxyCheckDeferred (the rest of the maker's library): a Deferred that hands every call to the one it wraps.
package unnamed

import kotlinx.coroutines.Deferred

class ProxyCheckDeferred<T>(deferred: Deferred<T>) : Deferred<T> by deferred
