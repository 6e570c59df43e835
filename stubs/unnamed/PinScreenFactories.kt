// Stand-in for the chat SDK's generated factories of the pinned chats' order screen (the rest of the maker's library):
// each makes its class from the providers it is given, in the class's constructor order; GetPinnedChatsUseCase is
// the built one.
package unnamed

import android.app.Activity
import android.content.res.Resources
import com.yandex.messaging.domain.chatlist.GetChatListUseCase
import com.yandex.messaging.internal.authorized.UserScopeBridge
import com.yandex.messaging.internal.storage.MessengerCacheStorage
import com.yandex.messaging.internal.view.chat.GetPinnedChatsUseCase
import com.yandex.messaging.ui.pin.ReorderPinsAdapter
import com.yandex.messaging.ui.pin.ReorderPinsBrick
import com.yandex.messaging.ui.pin.ReorderPinsUi
import dagger.internal.Provider

class ReorderPinsUiFactory private constructor(private val activity: Provider<*>, private val resources: Provider<*>) : Provider<ReorderPinsUi> {
    override fun get() = ReorderPinsUi(activity.get() as Activity, resources.get() as Resources)

    companion object {
        @JvmStatic fun create(activity: Provider<*>, resources: Provider<*>) = ReorderPinsUiFactory(activity, resources)
    }
}

class ReorderPinsAdapterFactory private constructor(private val displayData: Provider<*>?) : Provider<ReorderPinsAdapter> {
    /**
     * Unlike a Dagger-generated factory, which calls get() on every provider it holds, a null
     * provider here passes null to the adapter instead of failing.
     */
    override fun get() = ReorderPinsAdapter(displayData?.get())

    companion object {
        @JvmStatic fun create(displayData: Provider<*>?) = ReorderPinsAdapterFactory(displayData)
    }
}

class ChatListUseCaseFactory private constructor(private val given: Array<out Provider<*>?>) : Provider<GetChatListUseCase> {
    override fun get() = GetChatListUseCase(*given.map { it?.get() }.toTypedArray())

    companion object {
        @JvmStatic fun create(vararg given: Provider<*>?) = ChatListUseCaseFactory(given)
    }
}

class PinnedChatsFactory private constructor(
    private val dispatchers: Provider<*>,
    private val cacheStorage: Provider<*>,
    private val userScopeBridge: Provider<*>?,
) : Provider<GetPinnedChatsUseCase> {
    override fun get() = GetPinnedChatsUseCase(
        dispatchers.get() as DispatcherProvider, cacheStorage.get() as MessengerCacheStorage,
        (userScopeBridge ?: error("no user scope bridge")).get() as UserScopeBridge
    )

    companion object {
        @JvmStatic fun create(dispatchers: Provider<*>, cacheStorage: Provider<*>, userScopeBridge: Provider<*>?) =
            PinnedChatsFactory(dispatchers, cacheStorage, userScopeBridge)
    }
}

class ReorderPinsBrickFactory private constructor(
    private val ui: Provider<ReorderPinsUi>,
    private val adapter: Provider<ReorderPinsAdapter>,
    private val pinned: Provider<GetPinnedChatsUseCase>,
    private val callLogs: Provider<*>?,
    private val resources: Provider<*>,
) : Provider<ReorderPinsBrick> {
    /**
     * A null call-logs provider likewise hands the brick null rather than failing as a generated
     * factory would.
     */
    override fun get() = ReorderPinsBrick(ui.get(), adapter.get(), pinned.get(), callLogs?.get(), resources.get() as Resources)

    companion object {
        @JvmStatic fun create(
            ui: Provider<ReorderPinsUi>, adapter: Provider<ReorderPinsAdapter>, pinned: Provider<GetPinnedChatsUseCase>,
            callLogs: Provider<*>?, resources: Provider<*>,
        ) = ReorderPinsBrickFactory(ui, adapter, pinned, callLogs, resources)
    }
}
