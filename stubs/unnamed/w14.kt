// Stand-in for the payment SDK's dispatchers holder (renamed w14; a billing service is not
// rebuilt here): b() is the dispatcher for blocking work.
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers

object w14 {
    fun b(): CoroutineContext = Dispatchers.IO
}
