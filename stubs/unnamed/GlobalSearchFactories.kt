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

/**
 * Builds the global search screen's pieces on demand: each create only keeps its arguments, and
 * every get makes a new value. The adapter and pinned chats factories read constructor arguments
 * by position through at, which asks the provider at that place on each get and uses a fallback
 * when it gives nothing of the needed type; a missing activity, cache storage, user scope or
 * analytics reporter throws instead. nowhere gives a Router proxy whose every method call returns
 * null. ChatSearchUiFactory finds its activity among all givens, including nested holders.
 */
private fun nowhere() = java.lang.reflect.Proxy.newProxyInstance(Router::class.java.classLoader, arrayOf(Router::class.java)) { _, _, _ -> null } as Router

internal class ChatSearchUiFactory private constructor(private val given: Array<out Any?>) : Provider<ChatSearchUi> {
    override fun get() = ChatSearchUi(GivenValues.activity(*given) ?: error("no activity"))
    companion object { @JvmStatic fun create(vararg given: Any?) = ChatSearchUiFactory(given) }
}

object GlobalSearchUseCaseFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory<GlobalSearchUseCase>(given) { GlobalSearchUseCase(*given) } }

/** The chats repository's options (the stand-in repository takes none). */
class ChatsRepositoryOptionsFactory private constructor() : Provider<ChatsRepositoryOptionsFactory.Options> {
    class Options
    override fun get() = Options()
    companion object { @JvmStatic fun create() = ChatsRepositoryOptionsFactory() }
}

object GetOnlineStatusByChatRequestUseCaseFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory<Any>(given) { GetOnlineStatusByChatRequestUseCase() } }

object StatusTextFormatterFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory<StatusTextFormatter>(given) { StatusTextFormatter() } }

object GlobalSearchItemDependenciesFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory<GlobalSearchViewHolderFactory>(given) { GlobalSearchViewHolderFactory() } }

object MessengerEnvironmentConfigFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory<MessengerEnvironmentConfig>(given) { MessengerEnvironmentConfig(*given) } }

object GetPinnedChatsUseCaseFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory<GetPinnedChatsUseCase>(given) { GetPinnedChatsUseCase(given.at(0) { DispatcherProvider() }, given.at(1) { error("no cache storage") }, given.at<UserScopeBridge>(2) { error("no user scope") }) } }

object ChatMenuTrackerFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory<ChatMenuTracker>(given) { ChatMenuTracker(given.at(0) { error("no analytics reporter") }) } }

object ChatContextMenuFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory<MenuPresenterFactory>(given) { MenuPresenterFactory() } }

object GlobalSearchPrimaryAdapterFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory<GlobalSearchPrimaryAdapter>(given) { GlobalSearchPrimaryAdapter(*given) } }

class GlobalSearchAdapterFactory private constructor(private val given: Array<out Any?>) : Provider<GlobalSearchAdapter> {
    override fun get() = GlobalSearchAdapter(given.at<Activity>(0) { error("no activity") }, given.at(1) { GlobalSearchViewHolderFactory() },
        given.at(2) { MenuPresenterFactory() }, given.at(3) { nowhere() }, given.at(4) { InviteHelper() }, given.at(5) { AddGlobalSearchItemToRecents() })
    companion object { @JvmStatic fun create(vararg given: Any?) = GlobalSearchAdapterFactory(given) }
}

object GlobalSearchSecondaryAdapterFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory<GlobalSearchSecondaryAdapter>(given) { GlobalSearchSecondaryAdapter(*given) } }

object GlobalSearchHeaderAdapterFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory<GlobalSearchHeaderAdapter>(given) { GlobalSearchHeaderAdapter(*given) } }

object ClearRecentGlobalSearchItemsFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory<ClearRecentGlobalSearchItems>(given) { ClearRecentGlobalSearchItems(*given) } }

object GlobalSearchRecentsAdapterFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory<GlobalSearchRecentsAdapter>(given) { GlobalSearchRecentsAdapter(*given) } }

class GlobalInviteAdapterFactory private constructor(private val given: Array<out Any?>) : Provider<GlobalInviteAdapter> {
    override fun get() = GlobalInviteAdapter(given.at<Activity>(0) { error("no activity") }, given.at(1) { GlobalSearchViewHolderFactory() },
        given.at(2) { MenuPresenterFactory() }, given.at(3) { nowhere() }, given.at(4) { InviteHelper() })
    companion object { @JvmStatic fun create(vararg given: Any?) = GlobalInviteAdapterFactory(given) }
}

object GlobalSearchAdaptersFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory<GlobalSearchAdapters>(given) { GlobalSearchAdapters(*given) } }

object GlobalSearchBrickFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory<GlobalSearchBrick>(given) { GlobalSearchBrick(*given) } }
