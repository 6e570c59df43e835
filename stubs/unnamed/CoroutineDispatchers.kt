// Stand-in for the chat SDK's CoroutineDispatchers (the rest of the maker's library): dispatchers on the main and the logic looper.
package unnamed

import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

class CoroutineDispatchers(mainLooper: Looper, logicLooper: Looper) {
    val main: CoroutineDispatcher = Handler(mainLooper).asCoroutineDispatcher()
    val logic: CoroutineDispatcher = Handler(logicLooper).asCoroutineDispatcher()
}
