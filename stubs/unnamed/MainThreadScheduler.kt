// Stand-in for the chat SDK's MainThreadScheduler and MainThreadSchedulers (the rest of the maker's library):
// the profile's scheduler, which keeps the handler and the (lazy) actions scheduler it is made with.
package unnamed

import android.os.Handler

class MainThreadScheduler(val handler: Handler, val actionsScheduler: dagger.Lazy<*>)

object MainThreadSchedulers {
    @JvmStatic
    fun create(handler: Handler, actionsScheduler: dagger.Lazy<*>) = MainThreadScheduler(handler, actionsScheduler)
}
