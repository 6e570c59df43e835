// Stand-in for the chat SDK's DispatcherModule (the rest of the maker's library): the profile's logic dispatcher,
// which runs its work on the handler that the profile module wraps as the Logic dispatcher.
package unnamed

import android.os.Handler
import com.yandex.messaging.profile.ProfileModule
import kotlinx.coroutines.android.asCoroutineDispatcher

object DispatcherModule {
    @JvmStatic
    fun provide(module: ProfileModule, handler: Handler): Dispatcher =
        module.provideLogicLogger(handler).let { Dispatcher(it.handler.asCoroutineDispatcher(it.name)) }
}
