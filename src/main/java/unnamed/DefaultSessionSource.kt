/*
 * The payment plugin's coroutine session on the main thread; start() ends the current session
 * (its collectors stop) and opens a new one.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

class DefaultSessionSource : SessionSource {
    override var session: CoroutineScope = MainScope()
        private set

    override fun start() {
        session.cancel()
        session = MainScope()
    }
}
