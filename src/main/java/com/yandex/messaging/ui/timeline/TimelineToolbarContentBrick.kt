/*
 * Toolbar content for a chat timeline, showing the title, status line, avatar and a loading
 * spinner. Attaching subscribes the avatar display, starts collecting chat info in brickScope, and
 * forwards lifecycle calls to the status updater. Chat info reaches the updater and, for personal
 * chats, an async gap lookup that tints the avatar border. bindStatus and setUserInfo write into
 * the views, and the last status text and emoji title span are cached so refreshTitleAndStatus can
 * reapply them.
 */
package com.yandex.messaging.ui.timeline

import android.app.Activity
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import com.yandex.bricks.Brick
import com.yandex.dsl.views.setStatusTextColor
import com.yandex.messaging.ChatRequest
import com.yandex.messaging.extension.view.setTitleSpan
import com.yandex.messaging.internal.ChatInfo
import com.yandex.messaging.internal.GetChatInfoUseCase
import com.yandex.messaging.internal.avatar.AvatarImageView
import com.yandex.messaging.internal.entities.UserGapWorkflow
import com.yandex.messaging.internal.net.Error
import com.yandex.messaging.internal.team.gaps.CalcCurrentUserWorkflowUseCase
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import unnamed.AttrRes
import unnamed.ChangeRoleMenuIds
import unnamed.ChatDisplayObservable
import unnamed.ChatSearchIds
import unnamed.ChatSearchLayout
import unnamed.ColorRes
import unnamed.ColorUtils
import unnamed.ContextUtils
import unnamed.DensityUtils
import unnamed.EmojiDrawable
import unnamed.FeatureProvider
import unnamed.ObserveMode
import unnamed.StatusTextFormatter
import unnamed.Subscription
import unnamed.ToolbarContent
import unnamed.DisplayUserStatus

class TimelineToolbarContentBrick(
    private val activity: Activity,
    private val chatRequest: ChatRequest,
    private val getChatInfoUseCase: GetChatInfoUseCase,
    private val statusUpdater: FeatureProvider<TimelineToolbarStatusUpdater>,
    private val displayChatObservable: ChatDisplayObservable,
    private val calcCurrentUserWorkflowUseCase: CalcCurrentUserWorkflowUseCase,
    private val statusTextUseCase: StatusTextFormatter
) : Brick(), ToolbarContent {
    /**
     * Inflated during construction, so the views below exist before any lifecycle call.
     */
    private val rootView: View = inflate(activity, ChatSearchLayout.chat_toolbar_content)
    private val titleView: TextView = rootView.requireViewById(ChatSearchIds.chat_toolbar_title)
    private val statusView: TextView = rootView.requireViewById(ChatSearchIds.chat_toolbar_status)
    private val avatarView: AvatarImageView = rootView.requireViewById(ChatSearchIds.chat_toolbar_avatar)
    private val progressBar: ProgressBar = rootView.requireViewById(ChatSearchIds.chat_toolbar_progress)
    /**
     * Assigning null in onBrickDetach drops the subscription made in subscribeChatAvatar; a new
     * one closes the one held (unnamed.SubscriptionHolder is another holder, of Rx disposables).
     */
    private var chatAvatarSubscription: Subscription? = null
        set(value) { field?.close(); field = value }
    /**
     * Cached by updateTitleAndStatus so refreshTitleAndStatus can reapply it without a new status.
     */
    private var statusText: String? = null
    private var titleSpan: EmojiDrawable? = null

    /**
     * 8 and 0 are View.GONE and View.VISIBLE, so loading shows only the spinner and loaded shows
     * the other three views.
     */
    private fun setLoading(isLoading: Boolean) {
        var i = 8
        progressBar.visibility = if (isLoading) 0 else 8
        avatarView.visibility = if (isLoading) 8 else 0
        statusView.visibility = if (isLoading) 8 else 0
        val textView = titleView
        if (!isLoading) {
            i = 0
        }
        textView.visibility = i
    }

    private fun applyTitle(title: EmojiDrawable?) {
        titleView.setTitleSpan(title)
    }

    private fun updateTitleAndStatus(status: String?, name: String?) {
        statusText = status
        // The span is made slightly smaller than the title text, for example a 48px text size on a
        // 3x density screen gives 48 - 6 = 42px.
        titleSpan = if (name != null) EmojiDrawable(name, titleView.textSize - DensityUtils.dpToPx(2)) else null
        // The cached values are applied, so a later refresh repeats exactly this result.
        setStatusText(statusText)
        applyTitle(titleSpan)
    }

    private fun handleChatInfo(chatInfo: ChatInfo) {
        statusUpdater.get().onChatInfo(chatInfo)
        requestUserGapIfNeeded(chatInfo)
    }

    // Tints the avatar border by the addressee's current gap workflow in personal chats
    private fun requestUserGapIfNeeded(chatInfo: ChatInfo) {
        // Group chats and saved messages have no single addressee whose gap matters.
        if (!chatInfo.isPersonal || chatInfo.isSavedMessages) {
            return
        }
        val id = chatInfo.addresseeId ?: return
        // Runs in brickScope, so the lookup is tied to the brick's lifetime.
        brickScope.launch {
            val result = calcCurrentUserWorkflowUseCase.calculate(id)
            // Any other result leaves the border color unchanged.
            if (result is UserGapWorkflow) {
                avatarView.setBorderColor(ColorUtils.getColor(activity, result.colorRes()))
            }
        }
    }

    fun setStatusText(status: CharSequence?) {
        with(statusView) {
            // Clears the icon and color that setStatusWithDrawableAndColor may have set, so plain
            // text never keeps old styling.
            setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            setTextColor(ContextUtils.resolveColorAttr(activity, AttrRes.statusTextColor))
            if (TextUtils.isEmpty(status)) {
                // INVISIBLE rather than GONE keeps the status line's space, so the title does not
                // shift when a status appears.
                visibility = View.INVISIBLE
                return@with
            }
            text = status
            visibility = View.VISIBLE
        }
    }

    fun setStatusWithDrawableAndColor(status: String, drawable: Drawable, color: Int, padding: Int) {
        // Must run first, because setStatusText resets the drawable and color that the next lines
        // apply.
        setStatusText(status)
        with(statusView) {
            setStatusTextColor(color)
            setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
            compoundDrawablePadding = DensityUtils.dpToPx(padding).toInt()
        }
    }

    fun refreshTitleAndStatus() {
        setStatusText(statusText)
        applyTitle(titleSpan)
    }

    override fun setUserInfo(name: String, avatarDrawable: Drawable) {
        // An empty name means the user is not loaded yet, so a loading title and spinner are shown
        // instead.
        if (TextUtils.isEmpty(name)) {
            titleView.setText(ChangeRoleMenuIds.chat_loading)
            setLoading(true)
            return
        }
        titleView.text = name
        setLoading(false)
        avatarView.setImageDrawable(avatarDrawable)
    }

    fun showError(error: Error) {
        with(titleView) {
            setText(ChangeRoleMenuIds.chat_load_error)
        }
        setLoading(false)
        avatarView.setImageResource(ColorRes.chat_error_avatar)
        // Only an invalid invite link gets a toast. Other errors show just the error title and
        // avatar.
        if (error == Error.INVITE_LINK_INVALID) {
            Toast.makeText(activity, activity.getString(ChangeRoleMenuIds.invite_link_invalid), Toast.LENGTH_SHORT).show()
        }
    }

    override fun getContentView(): View {
        return rootView
    }

    fun subscribeChatAvatar() {
        chatAvatarSubscription = displayChatObservable.subscribe(chatRequest, ObserveMode.toolbar_avatar_size, this)
    }

    fun setHasMeeting(hasMeeting: Boolean) {
        avatarView.setHasMeeting(hasMeeting)
    }

    fun bindStatus(status: DisplayUserStatus) {
        // The text and emoji title are cached through updateTitleAndStatus, and the avatar also
        // gets the full status.
        val text = statusTextUseCase.format(status, true)
        // A null status info or emoji gives a null title span, which clears it.
        val name = status.statusInfo()?.emoji()?.text()
        updateTitleAndStatus(text, name)
        avatarView.setUserStatus(status)
    }

    override fun onBrickAttach() {
        super.onBrickAttach()
        // The updater is attached before chat info starts flowing into handleChatInfo.
        statusUpdater.get().onAttach()
        subscribeChatAvatar()
        // Collection stops with brickScope, so it needs no unsubscription in onBrickDetach.
        getChatInfoUseCase.observe(chatRequest).onEach {
            handleChatInfo(it)
        }.launchIn(brickScope)
    }

    override fun onBrickDetach() {
        super.onBrickDetach()
        chatAvatarSubscription = null
        statusUpdater.get().onDetach()
        // Dropped so a refresh after detach does not reapply a stale emoji title. The status text
        // is kept.
        titleSpan = null
    }

    override fun onBrickResume() {
        super.onBrickResume()
        statusUpdater.get().onResume()
    }

    override fun onBrickPause() {
        super.onBrickPause()
        statusUpdater.get().onPause()
    }

    init {
        // Runs after the property initializers, so avatarView is already found.
        avatarView.setOnlineIndicatorSize(avatarView.resources.getDimensionPixelSize(ObserveMode.toolbar_online_indicator_size))
    }
}
