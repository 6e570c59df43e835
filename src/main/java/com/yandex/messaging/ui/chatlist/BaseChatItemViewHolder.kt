/*
 * Binds one chat-list row to a ChatListItem and keeps it current. Each bind first cancels whatever
 * the previous item started, resets the row through ItemViewHelper and fills it from the per-chat
 * cache entry. It then starts observers for title, avatar, online or display status, meetings,
 * last message, mentions and workflow icon. Every update is written both to the view and back to
 * the cache, so the next bind of the same chat can show it at once. Subclasses choose the compact
 * or full layout.
 */
package com.yandex.messaging.ui.chatlist

import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.yandex.messaging.ChatRequest
import com.yandex.messaging.chat.GetOnlineStatusByChatRequestUseCase
import com.yandex.messaging.domain.personal.mentions.GetPersonalMentionsUseCase
import com.yandex.messaging.domain.statuses.GetDisplayUserStatusUseCase
import com.yandex.messaging.internal.ChatIds
import com.yandex.messaging.internal.GetLastMessagePreviewUseCase
import com.yandex.messaging.internal.auth.RegistrationController
import com.yandex.messaging.internal.menu.ChatHolderDialogMenuViewController
import com.yandex.messaging.internal.team.gaps.CalcCurrentUserWorkflowUseCase
import com.yandex.messaging.metrica.ChatScreenAnchor
import com.yandex.messaging.ui.timeline.Screen
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import unnamed.ChangeRoleMenuIds
import unnamed.ChatListArguments
import unnamed.ChatListItem
import unnamed.DisplayUserStatus
import unnamed.ExperimentConfig
import unnamed.FeatureProvider
import unnamed.Features
import unnamed.HasMeetingInChatUseCase
import unnamed.MarkdownSpan
import unnamed.ObserveChats
import unnamed.ObserveMode
import unnamed.OnlineStatus
import unnamed.Router
import unnamed.ScopeProvider
import unnamed.StatusesFeatureToggle
import unnamed.Subscription

internal abstract class BaseChatItemViewHolder(
    itemView: View,
    private val router: Router,
    private val menuPresenterLazy: FeatureProvider<ChatHolderDialogMenuViewController>,
    private val itemViewHelperFactory: ItemViewHelper.Factory,
    private val cache: CacheEntry,
    scopes: ScopeProvider,
    private val calcCurrentUserWorkflowUseCase: CalcCurrentUserWorkflowUseCase,
    private val experimentConfig: ExperimentConfig,
    private val displayChatObservable: ObserveChats,
    private val getOnlineStatusUseCase: GetOnlineStatusByChatRequestUseCase,
    private val hasMeetingInChatUseCase: HasMeetingInChatUseCase,
    private val getPersonalMentionsUseCase: GetPersonalMentionsUseCase,
    private val features: Features,
    private val registrationController: RegistrationController,
    private val getLastMessagePreviewUseCase: GetLastMessagePreviewUseCase,
    private val messageFormatter: MarkdownSpan,
    private val getDisplayStatusUseCase: GetDisplayUserStatusUseCase,
    private val statusesFeatureToggle: FeatureProvider<StatusesFeatureToggle>,
    private val chatListArguments: ChatListArguments
) : RecyclerView.ViewHolder(itemView) {

    /**
     * Set at the start of bind; the click listeners and itemState read it, so touching the row
     * before the first bind throws UninitializedPropertyAccessException.
     */
    lateinit var item: ChatListItem

    /**
     * Created once per holder and reused across binds; unbind cancels only its children, so the
     * scope stays usable for the next item.
     */
    private val scope = scopes.createScope(true)
    /**
     * Lazy, so the abstract isCompactLayout is first called on use rather than while the base
     * constructor runs; the init block never touches the helper.
     */
    val itemViewHelper: ItemViewHelper by lazy {
        itemViewHelperFactory.create(itemView, isCompactLayout())
    }

    init {
        itemView.setOnClickListener {
            openChat(item.chatRequest())
        }
        // Checked once at construction, so later changes to the feature or the arguments do not
        // add or remove the long-click menu for this holder.
        if (isLongClickAllowed()) {
            itemView.setOnLongClickListener {
                showChatMenu(item.chatRequest())
            }
        }
    }

    private var displayChatSubscription: Subscription? = null

    /**
     * Looked up again on every access by the current item's chat id, so each write lands in the
     * entry of whichever chat is bound at that moment.
     */
    private val itemState: CacheEntry.State
        get() = cache.getState(item.chatRequest().chatId)

    private fun isLongClickAllowed(): Boolean =
        features.isChatMenuEnabled() && chatListArguments.isChatMenuAllowed()

    /**
     * Writes the preview to the row and to the cache, so applyCachedState can show the same text,
     * date and status after recycling.
     */
    private fun applyLastMessageState(lastMessagePreview: GetLastMessagePreviewUseCase.Preview) {
        val preview = lastMessagePreview.text()
        val time = lastMessagePreview.date()
        val status = lastMessagePreview.status()
        itemViewHelper.apply {
            setLastMessage(preview)
            setMessageStatus(status)
            setDate(time)
        }
        itemState.apply {
            setLastMessage(preview)
            setLastMessageDate(time)
            setMessageStatus(status)
        }
    }

    private fun applyCounter(status: OnlineStatus) {
        itemViewHelper.setOnlineStatus(status)
        itemState.setOnline(status.isOnline)
    }

    /**
     * Online state is taken from the nested onlineStatus, so with statuses enabled this replaces
     * applyCounter as the source of the cached online flag.
     */
    private fun applyStatus(status: DisplayUserStatus) {
        itemViewHelper.apply {
            setDisplayStatus(status)
        }
        val userStatus = status.userStatus
        itemState.apply {
            setDisplayStatus(userStatus)
            setOnline(status.onlineStatus.isOnline)
        }
    }

    /**
     * Always returns true to consume the long click, even when the provider yields no menu and
     * nothing is shown.
     */
    private fun showChatMenu(chatRequest: ChatRequest): Boolean {
        val menu = menuPresenterLazy.get()
        menu?.showChatMenu(chatRequest, "chat list")
        return true
    }

    protected fun openChat(chatRequest: ChatRequest) {
        router.navigate(Screen(ChatScreenAnchor.ChatList, chatRequest))
    }

    abstract fun isCompactLayout(): Boolean

    /**
     * Order matters: reset placeholders clear leftovers from a recycled row, cached values then
     * overwrite them, and live results overwrite the cache as they arrive.
     */
    open fun bind(item: ChatListItem) {
        this.item = item
        unbind()
        itemViewHelper.apply {
            setDate(null)
            setSubtitle("")
            setChatIcon(if (isOwnChat()) ChangeRoleMenuIds.ownChatIcon else ChangeRoleMenuIds.chatIcon)
            setIndicators(item.primaryIndicator(), item.secondaryIndicator())
            setTitle(item.title())
            resetState()
            resetDecorations()
        }
        applyCachedState()
        // Compact rows observe in COMPACT mode and full rows in FULL; the callback updates both
        // the row and the cache.
        displayChatSubscription = displayChatObservable.subscribe(
            item.chatRequest(),
            if (isCompactLayout()) ObserveMode.COMPACT else ObserveMode.FULL,
            ::setTitleAndAvatar
        )
        // With statuses enabled, online state comes only through applyStatus, and only for
        // personal, unrestricted chats that have a user id.
        if (!statusesFeatureToggle.get().isEnabled()) {
            getOnlineStatusUseCase
                .execute(item.chatRequest())
                .onEach {
                    applyCounter(it)
                }
                .launchIn(scope)
        }
        // A null flow means no meeting tracking for this chat; the row then keeps the cached or
        // default meeting state.
        hasMeetingInChatUseCase.execute(item.chatRequest())?.run {
            onEach { onHasMeetingChanged(it) }.launchIn(scope)
        }
        getLastMessagePreviewUseCase.execute(GetLastMessagePreviewUseCase.Params(item.chatRequest(), false))
            .onEach { applyLastMessageState(it) }
            .launchIn(scope)
        // Any non-empty mention list lights the indicator; an empty list clears it.
        getPersonalMentionsUseCase.execute(item.chatRequest())
            .map { it.isNotEmpty() }
            .onEach { itemViewHelper.setHasMentions(it) }
            .launchIn(scope)
        // Display status and the workflow icon apply only to personal, unrestricted chats whose
        // item has a user id.
        item.userId()?.also { userId ->
            if (item.isPersonal() && !item.isRestricted()) {
                if (statusesFeatureToggle.get().isEnabled()) {
                    getDisplayStatusUseCase.execute(GetDisplayUserStatusUseCase.Params(userId))
                        .onEach {
                            applyStatus(it)
                        }
                        .launchIn(scope)
                }
                // One-shot call; a null result leaves the icon as the reset left it, and
                // cancellation by the next bind drops a late result.
                scope.launch {
                    calcCurrentUserWorkflowUseCase
                        .execute(userId)
                        ?.let { itemViewHelper.setWorkflowIcon(it.icon()) }
                }
            }
        }
    }

    private fun isOwnChat(): Boolean {
        // Without a registered user no chat counts as one's own; otherwise a chat is one's own
        // when its id equals the id derived from the current user's id.
        val userId = registrationController.currentUserId() ?: return false
        return item.chatRequest().chatId == ChatIds.fromUserId(userId)
    }

    open fun unbind() {
        displayChatSubscription?.close()
        displayChatSubscription = null
        // Stops every flow launched by the previous bind, so late emissions cannot write into a
        // row now showing another chat.
        scope.coroutineContext.cancelChildren()
        itemViewHelper.setHasMentions(false)
    }

    // Shows the last known values for this chat until fresh data arrives.
    open fun applyCachedState() {
        val cachedState = itemState
        // A missing online flag counts as offline here, for both the display status and the online
        // indicator.
        val onlineStatus = OnlineStatus(cachedState.isOnline() ?: false, 0)

        // Blank cached titles are skipped, leaving the title from the item set in bind.
        cachedState.title()?.let { name ->
            if (name.isNotBlank()) {
                itemViewHelper.setTitle(name)
            }
        }
        cachedState.avatar()?.let { icon ->
            itemViewHelper.setAvatar(icon)
        }
        cachedState.messageStatus()?.let { messageStatus ->
            itemViewHelper.setMessageStatus(messageStatus)
        }
        cachedState.displayStatus()?.let { status ->
            itemViewHelper.setDisplayStatus(DisplayUserStatus(status, onlineStatus))
        }
        // The online indicator is touched only when the cache actually holds an online flag.
        cachedState.isOnline()?.let {
            itemViewHelper.setOnlineStatus(onlineStatus)
        }
        cachedState.hasMeeting()?.let { hasMeeting ->
            itemViewHelper.setHasMeeting(hasMeeting)
        }
        cachedState.lastMessage()?.let { lastMessage ->
            itemViewHelper.setLastMessage(lastMessage)
        }
        cachedState.lastMessageDate()?.let { lastMessageDate ->
            itemViewHelper.setDate(lastMessageDate)
        }
    }

    /**
     * An empty name leaves the current title and the cached title alone, while the avatar is
     * always applied and cached.
     */
    protected fun setTitleAndAvatar(name: String, avatar: Drawable) {
        if (name.isNotEmpty()) {
            itemViewHelper.setTitle(name)
            itemState.setTitle(name)
        }
        itemViewHelper.setAvatar(avatar)
        itemState.setAvatar(avatar)
    }

    private fun onHasMeetingChanged(hasMeetingInChat: Boolean) {
        itemViewHelper.setHasMeeting(hasMeetingInChat)
        itemState.setHasMeeting(hasMeetingInChat)
    }
}
