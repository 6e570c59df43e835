// Stand-in for the chat SDK's MiniAppScope (the rest of the maker's library): the coroutine scope a
// mini-app's work lives in.
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

class MiniAppScope(override val coroutineContext: CoroutineContext) : CoroutineScope
