/*
 * A continuation resumed through a dispatcher; it describes itself.
 */
package unnamed

import kotlin.coroutines.Continuation

interface DispatchedContinuation<in T> : Continuation<T>
