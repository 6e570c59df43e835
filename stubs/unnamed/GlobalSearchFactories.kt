// Stand-in for the chat SDK's generated factories of the global search screen (the rest of the maker's library): each
// makes its class from the providers it is given, in the class's constructor order (the built ChatSearchUi,
// GlobalSearchAdapter, GlobalInviteAdapter, ChatMenuTracker and GetPinnedChatsUseCase through their constructors);
// the others hold what they are given. Where a provider gives nothing of the type a constructor takes, the plain
// stand-in of it (a router that goes nowhere: the SDK's other screens wait). Joined: the piece's item dependencies are
// the adapters' view holder factory, its chat context menu their menu presenter factory.
package unnamed

import android.app.Activity
import com.yandex.messaging.chat.GetOnlineStatusByChatRequestUseCase
import com.yandex.messaging.internal.authorized.UserScopeBridge
import com.yandex.messaging.internal.menu.ChatMenuTracker
import com.yandex.messaging.internal.search.GlobalSearchUseCase
import com.yandex.messaging.internal.search.domain.AddGlobalSearchItemToRecents
import com.yandex.messaging.internal.search.domain.ClearRecentGlobalSearchItems
import com.yandex.messaging.internal.storage.MessengerCacheStorage
import com.yandex.messaging.internal.view.chat.GetPinnedChatsUseCase
import com.yandex.messaging.ui.globalsearch.GlobalSearchBrick
import com.yandex.messaging.ui.globalsearch.recycler.GlobalInviteAdapter
import com.yandex.messaging.ui.globalsearch.recycler.GlobalSearchAdapter
import com.yandex.messaging.ui.globalsearch.recycler.GlobalSearchPrimaryAdapter
import com.yandex.messaging.ui.globalsearch.recycler.GlobalSearchRecentsAdapter
import com.yandex.messaging.ui.globalsearch.recycler.GlobalSearchSecondaryAdapter
import dagger.internal.Provider

private fun nowhere() = java.lang.reflect.Proxy.newProxyInstance(Router::class.java.classLoader, arrayOf(Router::class.java)) { _, _, _ -> null } as Router

internal class ChatSearchUiFactory private constructor(private val given: Array<out Any?>) : Provider<ChatSearchUi> {
    override fun get() = ChatSearchUi(GivenValues.activity(*given) ?: error("no activity"))
    companion object { @JvmStatic fun create(vararg given: Any?) = ChatSearchUiFactory(given) }
}

class GlobalSearchUseCaseFactory private constructor(private val given: Array<out Any?>) : Provider<GlobalSearchUseCase> {
    override fun get() = GlobalSearchUseCase(*given)
    companion object { @JvmStatic fun create(vararg given: Any?) = GlobalSearchUseCaseFactory(given) }
}

/** The chats repository's options (the stand-in repository takes none). */
class ChatsRepositoryOptionsFactory private constructor() : Provider<ChatsRepositoryOptionsFactory.Options> {
    class Options
    override fun get() = Options()
    companion object { @JvmStatic fun create() = ChatsRepositoryOptionsFactory() }
}

class GetOnlineStatusByChatRequestUseCaseFactory private constructor(private val given: Array<out Any?>) : Provider<Any> {
    override fun get(): Any = GetOnlineStatusByChatRequestUseCase()
    companion object { @JvmStatic fun create(vararg given: Any?) = GetOnlineStatusByChatRequestUseCaseFactory(given) }
}

class StatusTextFormatterFactory private constructor(private val given: Array<out Any?>) : Provider<StatusTextFormatter> {
    override fun get() = StatusTextFormatter()
    companion object { @JvmStatic fun create(vararg given: Any?) = StatusTextFormatterFactory(given) }
}

class GlobalSearchItemDependenciesFactory private constructor(private val given: Array<out Any?>) : Provider<GlobalSearchViewHolderFactory> {
    override fun get() = GlobalSearchViewHolderFactory()
    companion object { @JvmStatic fun create(vararg given: Any?) = GlobalSearchItemDependenciesFactory(given) }
}

class MessengerEnvironmentConfigFactory private constructor(private val given: Array<out Any?>) : Provider<MessengerEnvironmentConfig> {
    override fun get() = MessengerEnvironmentConfig(*given)
    companion object { @JvmStatic fun create(vararg given: Any?) = MessengerEnvironmentConfigFactory(given) }
}

class GetPinnedChatsUseCaseFactory private constructor(private val given: Array<out Any?>) : Provider<GetPinnedChatsUseCase> {
    override fun get() = GetPinnedChatsUseCase(given.at(0) { DispatcherProvider() }, given.at(1) { error("no cache storage") }, given.at<UserScopeBridge>(2) { error("no user scope") })
    companion object { @JvmStatic fun create(vararg given: Any?) = GetPinnedChatsUseCaseFactory(given) }
}

class ChatMenuTrackerFactory private constructor(private val given: Array<out Any?>) : Provider<ChatMenuTracker> {
    override fun get() = ChatMenuTracker(given.at(0) { error("no analytics reporter") })
    companion object { @JvmStatic fun create(vararg given: Any?) = ChatMenuTrackerFactory(given) }
}

class ChatContextMenuFactory private constructor(private val given: Array<out Any?>) : Provider<MenuPresenterFactory> {
    override fun get() = MenuPresenterFactory()
    companion object { @JvmStatic fun create(vararg given: Any?) = ChatContextMenuFactory(given) }
}

class GlobalSearchPrimaryAdapterFactory private constructor(private val given: Array<out Any?>) : Provider<GlobalSearchPrimaryAdapter> {
    override fun get() = GlobalSearchPrimaryAdapter(*given)
    companion object { @JvmStatic fun create(vararg given: Any?) = GlobalSearchPrimaryAdapterFactory(given) }
}

class GlobalSearchAdapterFactory private constructor(private val given: Array<out Any?>) : Provider<GlobalSearchAdapter> {
    override fun get() = GlobalSearchAdapter(given.at<Activity>(0) { error("no activity") }, given.at(1) { GlobalSearchViewHolderFactory() },
        given.at(2) { MenuPresenterFactory() }, given.at(3) { nowhere() }, given.at(4) { InviteHelper() }, given.at(5) { AddGlobalSearchItemToRecents() })
    companion object { @JvmStatic fun create(vararg given: Any?) = GlobalSearchAdapterFactory(given) }
}

class GlobalSearchSecondaryAdapterFactory private constructor(private val given: Array<out Any?>) : Provider<GlobalSearchSecondaryAdapter> {
    override fun get() = GlobalSearchSecondaryAdapter(*given)
    companion object { @JvmStatic fun create(vararg given: Any?) = GlobalSearchSecondaryAdapterFactory(given) }
}

class GlobalSearchHeaderAdapterFactory private constructor(private val given: Array<out Any?>) : Provider<GlobalSearchHeaderAdapter> {
    override fun get() = GlobalSearchHeaderAdapter(*given)
    companion object { @JvmStatic fun create(vararg given: Any?) = GlobalSearchHeaderAdapterFactory(given) }
}

class ClearRecentGlobalSearchItemsFactory private constructor(private val given: Array<out Any?>) : Provider<ClearRecentGlobalSearchItems> {
    override fun get() = ClearRecentGlobalSearchItems(*given)
    companion object { @JvmStatic fun create(vararg given: Any?) = ClearRecentGlobalSearchItemsFactory(given) }
}

class GlobalSearchRecentsAdapterFactory private constructor(private val given: Array<out Any?>) : Provider<GlobalSearchRecentsAdapter> {
    override fun get() = GlobalSearchRecentsAdapter(*given)
    companion object { @JvmStatic fun create(vararg given: Any?) = GlobalSearchRecentsAdapterFactory(given) }
}

class GlobalInviteAdapterFactory private constructor(private val given: Array<out Any?>) : Provider<GlobalInviteAdapter> {
    override fun get() = GlobalInviteAdapter(given.at<Activity>(0) { error("no activity") }, given.at(1) { GlobalSearchViewHolderFactory() },
        given.at(2) { MenuPresenterFactory() }, given.at(3) { nowhere() }, given.at(4) { InviteHelper() })
    companion object { @JvmStatic fun create(vararg given: Any?) = GlobalInviteAdapterFactory(given) }
}

class GlobalSearchAdaptersFactory private constructor(private val given: Array<out Any?>) : Provider<GlobalSearchAdapters> {
    override fun get() = GlobalSearchAdapters(*given)
    companion object { @JvmStatic fun create(vararg given: Any?) = GlobalSearchAdaptersFactory(given) }
}

class GlobalSearchBrickFactory private constructor(private val given: Array<out Any?>) : Provider<GlobalSearchBrick> {
    override fun get() = GlobalSearchBrick(*given)
    companion object { @JvmStatic fun create(vararg given: Any?) = GlobalSearchBrickFactory(given) }
}
