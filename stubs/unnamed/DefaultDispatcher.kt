// Stand-in for the chat SDK's defaultDispatcher (the rest of the maker's library): the dispatcher work goes to
// when the thread has no looper, coroutines' default one.
package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

fun defaultDispatcher(): CoroutineDispatcher = Dispatchers.Default
