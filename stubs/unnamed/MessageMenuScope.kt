// Stand-in for the chat SDK's message menu scope factories (the rest of the maker's library): each makes its
// class from the providers it is given, in the class's constructor order. The menu's span source, position
// state, reaction data and menu actions hold what they are given; the top bar and list screen are the built
// bricks; the menu's dialog holds the menu brick and the public reaction list; the reactions of one message
// are paged from the backend's stand-in by its server ref.
package unnamed

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.yandex.messaging.internal.ServerMessageRef
import com.yandex.messaging.internal.view.messagemenu.MessageMenuBrick
import com.yandex.messaging.internal.view.messagemenu.MessageMenuDialog
import com.yandex.messaging.internal.view.messagemenu.MessageMenuPresenter
import com.yandex.messaging.internal.view.messagemenu.reactionschooser.ReactionsChooserBrick
import com.yandex.messaging.paging.PagedLoader
import com.yandex.messaging.paging.PagingSource
import com.yandex.messaging.ui.reactions.PublicReactionListBrick
import dagger.internal.Provider

class MenuSpanSource(vararg val given: Any?)

class MenuStateHolder(vararg val given: Any?)

class ChatReactionsHolder(vararg val given: Any?)

class MenuAction(vararg val given: Any?)

object MessageMenuSpanFactory {
    @JvmStatic fun create(vararg given: Provider<*>?) = Provider { MenuSpanSource(*given) }
}

object MessageMenuPositionFactory {
    @JvmStatic fun create(vararg given: Provider<*>?) = Provider { MenuStateHolder(*given) }
}

object MessageMenuDataFactory {
    @JvmStatic fun create(vararg given: Provider<*>?) = Provider { ChatReactionsHolder(*given) }
}

object MenuActionFactory {
    @JvmStatic fun create() = Provider { MenuAction() }
}

object ReactionsChooserFactory {
    @JvmStatic fun create(activity: Provider<out Activity>, vararg given: Provider<*>?) =
        Provider { ReactionsChooserBrick(activity.get()) }
}

object TopBarBrickFactory {
    @JvmStatic fun create(activity: Provider<out Activity>) = Provider { TopBarBrick(activity.get()) }
}

object ListScreenUiFactory {
    @JvmStatic fun create(activity: Provider<out Activity>) = Provider { ListScreenUi(activity.get()) }
}

object PublicReactionListFactory {
    @JvmStatic fun create(
        activity: Provider<out Activity>,
        topBar: Provider<TopBarBrick>,
        presenters: Provider<MessageMenuPresenter.MessageMenuPresenterFactory>,
        router: Provider<*>?,
        listScreenUi: Provider<ListScreenUi>,
    ) = Provider { PublicReactionListBrick(activity.get(), topBar.get(), presenters, listScreenUi.get()) }
}

/** The menu's dialog (the piece's "controller"): the menu brick and the public reaction list it opens. */
object MessageMenuControllerFactory {
    @JvmStatic fun create(
        activity: Provider<out Activity>,
        menu: Provider<MessageMenuBrick>,
        reactions: Provider<PublicReactionListBrick>,
        @Suppress("UNUSED_PARAMETER") settings: Provider<*>?,
    ) = Provider { MessageMenuDialog(activity.get(), menu, reactions) }
}

/** The paging of one message's reactions: pages of 50, the next asked 10 rows before the end. */
class MessageMenuItemHelper {
    val pageSize = 50
    val prefetchDistance = 10
}

/** The reactions to one message, as the backend's stand-in holds them, after a key. */
class MessageMenuRequest(private val ref: ServerMessageRef, private val calls: com.yandex.messaging.internal.net.AuthorizedApiCalls?) :
    PagingSource<Long, PublicReaction> {
    override fun loadBefore(key: Long, loadSize: Int, callback: PagingSource.Callback<PublicReaction>) =
        callback.onResult(PagingSource.Page.empty())

    override fun loadAfter(key: Long, loadSize: Int, callback: PagingSource.Callback<PublicReaction>) {
        val all = calls?.publicReactions?.get(ref).orEmpty().filter { it.key > key }.sortedBy { it.key }
        callback.onResult(PagingSource.Page(all.take(loadSize), key > 0, all.size > loadSize))
    }

    override fun getItemKey(item: PublicReaction) = item.key

    override fun invalidate() = Unit
}

object MessageMenuPagerFactory {
    @JvmStatic fun create(helper: MessageMenuItemHelper, request: MessageMenuRequest) =
        PagedLoader(request, Handler(Looper.getMainLooper()), helper.pageSize, helper.prefetchDistance, 0L)
}
