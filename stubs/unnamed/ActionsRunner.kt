// Stand-in for the chat SDK's ActionsRunner (the rest of the maker's library): runs the user's actions on the
// logic looper with the signed-in account's scope, one at a time in the order they were posted. A new action
// clears and takes the place of the waiting ones it can replace, and is dropped when it can skip the action
// before it (waiting, running or last run). Actions wait while there is no account scope.
package unnamed

import android.os.Handler
import android.os.Looper
import com.yandex.messaging.internal.authorized.AuthorizedComponentHolder
import dagger.internal.Provider

class ActionsRunner(looper: Looper, private val holder: Provider<AuthorizedComponentHolder>?) {
    private val handler = Handler(looper)
    private val waiting = ArrayDeque<BaseAuthorizedAction>()
    private var running: BaseAuthorizedAction? = null
    private var previous: BaseAuthorizedAction? = null

    fun post(action: BaseAuthorizedAction) {
        handler.post { enqueue(action) }
    }

    private fun enqueue(action: BaseAuthorizedAction) {
        waiting.filter { action.canReplace(it) }.forEach {
            waiting.remove(it)
            it.clear()
        }
        val before = waiting.lastOrNull() ?: running ?: previous
        if (before != null && action.canSkip(before)) return
        waiting.addLast(action)
        runNext()
    }

    private fun runNext() {
        if (running != null) return
        val component = holder?.get()?.component() ?: return
        val action = waiting.removeFirstOrNull() ?: return
        running = action
        action.run(component) {
            handler.post {
                if (running === action) {
                    running = null
                    previous = action
                    runNext()
                }
            }
        }
    }
}
