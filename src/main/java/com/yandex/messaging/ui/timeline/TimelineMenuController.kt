/*
 * Keeps the current chat state for a timeline screen and chooses a menu strategy that decides
 * which toolbar items appear and in which variant. It also sends menu clicks to
 * TimelineUserActions, ChatReporter and CallStarter. setChatInfo picks the strategy: Empty for
 * null, ThreadMenuStrategy when the chat has a parent message, otherwise ChatMenuStrategy. The
 * public getters then forward to that strategy. Each setter that affects the toolbar stores its
 * value and then calls showToolbar, so the toolbar reads the new state. Complaints first try the
 * URIs in the metadata and fall back to a reasons dialog.
 */
package com.yandex.messaging.ui.timeline

import android.app.Activity
import android.net.Uri

import com.yandex.messaging.core.net.entities.Metadata
import com.yandex.messaging.internal.ChatInfo
import com.yandex.messaging.ui.timeline.TimelineMenuStrategy.ItemType
import com.yandex.messaging.ui.timeline.TimelineMenuStrategy.MuteNotifications

import unnamed.ActionSheet
import unnamed.CallHelper
import unnamed.CallStarter
import unnamed.ChatRights
import unnamed.ExperimentConfig
import unnamed.ExperimentConfigUtils
import unnamed.FeatureProvider
import unnamed.IntentProvider
import unnamed.MessengerUriHandler
import unnamed.ReporterSource
import unnamed.StringResources

internal class TimelineMenuController(
    private val activity: Activity,
    private val callHelper: CallHelper,
    private val timelineUserActions: TimelineUserActions,
    private val viewController: FeatureProvider<TimelineFragmentViewController>,
    private val messengerUriHandler: MessengerUriHandler,
    private val returnIntentProvider: IntentProvider,
    private val chatReporter: ChatReporter,
    private val chatCallStarter: CallStarter,
    private val experimentsConfig: ExperimentConfig
) {
    /**
     * Null until setChatInfo is called; while it is null, the call methods and onShareClicked do
     * nothing and return null or Unit.
     */
    private var chatInfo: ChatInfo? = null
    private var metadata: Metadata? = null
    private var threadsEnabled = false
    private var channelFlag = false
    private var inputFocused = false
    /**
     * Replaced only in setChatInfo, so every getter reflects the last ChatInfo passed there.
     */
    private var menuStrategy: TimelineMenuStrategy = TimelineMenuStrategy.EmptyMenuStrategy

    /**
     * Passed to ChatReporter.logCall by the two reporting call starters.
     */
    private var reporterSource = ReporterSource.empty()

    /**
     * Works from the ChatInfo it was built with, so a newer ChatInfo takes effect only through
     * setChatInfo, which builds a new strategy.
     */
    private inner class ChatMenuStrategy(private val chatInfo: ChatInfo) : TimelineMenuStrategy {
        // Built once from the rights at construction, so later rights changes need a new strategy.
        private val callPolicy = ChatRights.Factory.create(chatInfo.rights)
        private val available = true
        private val hiddenItem = ItemType.NOT_SHOW_ITEM

        override fun isHideAllowed(): Boolean = callHelper.isCallAvailable(chatInfo)
        // Asks the view controller on every call instead of caching, so the answer follows the
        // view's readiness.
        override fun isDeleteAllowed(): Boolean = viewController.get().isReady()
        override fun isLeaveAllowed(): Boolean = available

        override fun getMuteNotifications(): MuteNotifications {
            // The mute item is shown only to members of a chat that is neither read-only nor a
            // system chat, and it names the action to offer: an already muted chat gets
            // ENABLE_NOTIFICATIONS.
            return if (chatInfo.hasMembershipFlag() && !chatInfo.isReadOnly && !chatInfo.isSystemChat) {
                if (chatInfo.mute) {
                    MuteNotifications.ENABLE_NOTIFICATIONS
                } else {
                    MuteNotifications.DISABLE_NOTIFICATIONS
                }
            } else {
                MuteNotifications.NOT_SHOW_ITEM
            }
        }

        override fun getShareItemType(): ItemType {
            return if (canShowChatItem()) ItemType.CHAT else hiddenItem
        }

        private fun canShowChatItem(): Boolean {
            // All three conditions must hold; for example, a chat with unseenCount 3 hides the
            // item even when the experiment is on.
            return ExperimentConfigUtils.isChatShareEnabled(experimentsConfig) && chatInfo.hasPositiveSeqNoFlag && chatInfo.unseenCount == 0
        }

        override fun getArchiveItemType(): ItemType {
            return if (chatInfo.isPrivate && !chatInfo.isReadOnly && !chatInfo.isTransient) {
                ItemType.CHAT_WITH_PERSON
            } else {
                hiddenItem
            }
        }

        override fun getDeleteItemType(): ItemType {
            return when {
                // Branch order matters: a read-only member with write rights in the secret
                // namespace skips the first branch but gets CHANNEL from the second, while the
                // same chat outside it is hidden.
                chatInfo.hasMembershipFlag() && !chatInfo.isSecretNamespace && !chatInfo.isReadOnly && callPolicy.canWrite() -> ItemType.CHAT
                chatInfo.hasMembershipFlag() && chatInfo.isSecretNamespace && callPolicy.canWrite() -> ItemType.CHANNEL
                else -> hiddenItem
            }
        }

        override fun getLeaveItemType(): ItemType {
            // True for a private chat with a person, false for a private chat with a bot or any
            // group.
            val justMeChat = chatInfo.isPrivate && !chatInfo.isChatWithBot
            return when {
                // The three branches cover every combination of the two flags, so the leave item
                // always gets a visible type and only its variant changes.
                !chatInfo.isSecretNamespace && !justMeChat -> ItemType.CHAT
                !chatInfo.isSecretNamespace && justMeChat -> ItemType.CHAT_WITH_PERSON
                chatInfo.isSecretNamespace -> ItemType.CHANNEL
                else -> hiddenItem
            }
        }

        override fun getPinItemType(): ItemType = hiddenItem

        override fun getMuteItemType(): ItemType = hiddenItem

        override fun getNotShowItemType(): ItemType {
            val justMeChat = chatInfo.isPrivate && !chatInfo.isChatWithBot
            // Unlike leave, a read-only private chat with a person falls through to NOT_SHOW_ITEM,
            // while a bot chat still counts as CHAT.
            return when {
                !chatInfo.isSecretNamespace && !justMeChat -> ItemType.CHAT
                justMeChat && !chatInfo.isReadOnly -> ItemType.CHAT_WITH_PERSON
                chatInfo.isSecretNamespace -> ItemType.CHANNEL
                else -> hiddenItem
            }
        }
    }

    /**
     * Most answers are fixed: allowed and selected start false and no shown code changes them, so
     * hasMenuItems and hasSecondaryItem report false for threads.
     */
    private inner class ThreadMenuStrategy(private val chatInfo: ChatInfo) : TimelineMenuStrategy {
        private val callPolicy = ChatRights.Factory.create(chatInfo.rights)
        private val available = true
        private var allowed: Boolean = false
        private val hiddenItem = ItemType.NOT_SHOW_ITEM
        private val hiddenNotification = MuteNotifications.NOT_SHOW_ITEM
        private var selected: Boolean = false
        private val threadItemType = ItemType.THREAD

        /**
         * Header, footer, secondary, mute-state and not-show values all resolve to the hidden
         * constants, so share, archive, delete and not-show are never offered for threads.
         */
        private val headerItemType = hiddenItem
        private val footerItemType = headerItemType
        private val muteState = hiddenNotification
        private val notShowItemType = hiddenItem
        private val secondaryItemType = headerItemType

        override fun isHideAllowed(): Boolean = allowed
        override fun isDeleteAllowed(): Boolean = selected
        override fun isLeaveAllowed(): Boolean = available

        override fun getMuteNotifications(): MuteNotifications = muteState
        override fun getShareItemType(): ItemType = footerItemType
        override fun getArchiveItemType(): ItemType = secondaryItemType
        override fun getDeleteItemType(): ItemType = headerItemType
        override fun getLeaveItemType(): ItemType = threadItemType
        override fun getPinItemType(): ItemType {
            // Hidden for a member of a non-private chat or without pin rights; for example, a
            // private chat whose rights allow pinning gets THREAD.
            return if ((!chatInfo.isPrivate && chatInfo.isMember) || !callPolicy.canPin()) hiddenItem else ItemType.THREAD
        }
        override fun getMuteItemType(): ItemType {
            // Requires both membership and write rights.
            return if (chatInfo.isMember && callPolicy.canWrite()) ItemType.THREAD else hiddenItem
        }
        override fun getNotShowItemType(): ItemType = notShowItemType
    }

    /**
     * Lists two fixed reasons and adds a third, check-style reason only for private chats; each
     * click passes that reason's position to complain.
     */
    private fun showMenuDialog() {
        val builder = ActionSheet.Builder(activity)
                .addPrimaryItem(StringResources.complainReasonDefault) {
                    onFirstItemClicked()
                }
                .addItem(StringResources.complainReasonAlternative) {
                    onSecondItemClicked()
                }
        // A null chatInfo compares false here, so the third reason is left out.
        if (chatInfo?.isPrivate == true) {
            builder.addCheckItem(StringResources.complainReasonPrivate, false) {
                onThirdItemClicked()
            }
        }

        builder
                .setTitle(StringResources.complainTitle)
                .build()
                .show()
    }

    private fun onFirstItemClicked() {
        // Indices 0, 1 and 2 follow the order in which showMenuDialog adds the items.
        timelineUserActions.complain(0)
    }

    private fun onSecondItemClicked() {
        timelineUserActions.complain(1)
    }

    private fun onThirdItemClicked() {
        timelineUserActions.complain(2)
    }

    fun onOpenChatSettings() {
        timelineUserActions.openChatSettings()
    }

    fun toggleNotifications() {
        // The strategy's offered action sets the new muted flag: DISABLE_NOTIFICATIONS means mute,
        // so true is sent; NOT_SHOW_ITEM returns without calling anything.
        val value = when (menuStrategy.getMuteNotifications()) {
            MuteNotifications.DISABLE_NOTIFICATIONS -> true
            MuteNotifications.ENABLE_NOTIFICATIONS-> false
            else -> return
        }

        timelineUserActions.setNotificationsMuted(value)
    }

    fun handleComplainAction() {
        // The first complain action URI that can be handled wins; otherwise the reasons dialog is shown.
        val complainAction = metadata?.complainAction
                ?.firstOrNull {
                    // The handler is called for each URI in turn until one returns true; later
                    // URIs are never tried.
                    val uri = Uri.parse(it)
                    messengerUriHandler.handle(uri, returnIntentProvider.get())
                }
        // This is null when there is no metadata, the list is empty or no URI was handled, and
        // only then does the dialog open.
        if (complainAction != null) {
            return
        }

        showMenuDialog()
    }

    fun onReportClicked() {
        // Each report, block and delete click is logged before the action runs.
        chatReporter.logReport()
        timelineUserActions.report()
    }

    fun onBlockClicked() {
        chatReporter.logBlock()
        timelineUserActions.block()
    }

    fun onDeleteClicked() {
        chatReporter.logDelete()
        timelineUserActions.delete()
    }

    fun onLeaveClicked() {
        timelineUserActions.leave()
    }

    /**
     * The value is whatever startVideoCall returns, or null when no chat is set.
     */
    fun callChat() = chatInfo?.let {
        chatCallStarter.startVideoCall(it.chatRequest)
    }

    /**
     * Logs with the current reporterSource, then starts a meeting from chatId and addresseeId
     * instead of the chat request.
     */
    fun startCallWithReporting() = chatInfo?.let {
        chatReporter.logCall(reporterSource)
        chatCallStarter.startVideoMeeting(it.chatId, it.addresseeId)
    }

    fun audioCallChat() = chatInfo?.let {
        chatCallStarter.startAudioCall(it.chatRequest)
    }

    fun startAudioCallWithReporting() = chatInfo?.let {
        chatReporter.logCall(reporterSource)
        chatCallStarter.startAudioMeeting(it.chatId, it.addresseeId)
    }

    /**
     * Stores the flag, then redraws the toolbar so it reads the new value.
     */
    fun setInputFocused(inputFocused: Boolean) {
        this.inputFocused = inputFocused
        viewController.get().showToolbar()
    }
    /**
     * These public names do not match the strategy methods they call; for example, the header type
     * comes from getShareItemType and the call type from getLeaveItemType, so read the mapping
     * before changing either side.
     */
    val headerItemType: ItemType get() = menuStrategy.getShareItemType()
    val isInputFocused get() = inputFocused
    val isChannelFlag get() = channelFlag
    fun hasMenuItems() = menuStrategy.isHideAllowed()
    /**
     * False for Empty-like states and for every thread, whose mute state is always NOT_SHOW_ITEM.
     */
    fun hasMuteItem() = menuStrategy.getMuteNotifications() != MuteNotifications.NOT_SHOW_ITEM
    val isThreadsEnabled get() = threadsEnabled
    fun hasSecondaryItem() = menuStrategy.isDeleteAllowed()
    val threadItemType: ItemType get() = menuStrategy.getArchiveItemType()
    val chatItemType: ItemType get() = menuStrategy.getDeleteItemType()
    val channelItemType: ItemType get() = menuStrategy.getNotShowItemType()
    val muteNotifications: MuteNotifications get() = menuStrategy.getMuteNotifications()
    val callItemType: ItemType get() = menuStrategy.getLeaveItemType()
    val fixedItemType: ItemType get() = menuStrategy.getPinItemType()
    val defaultItemType: ItemType get() = menuStrategy.getMuteItemType()
    fun hasVideoItem() = menuStrategy.isLeaveAllowed()

    fun setChannelFlag(channelFlag: Boolean) {
        this.channelFlag = channelFlag
        viewController.get().showToolbar()
    }

    fun setThreadsEnabled(threadsEnabled: Boolean) {
        this.threadsEnabled = threadsEnabled
        viewController.get().showToolbar()
    }

    fun setChatInfo(chatInfo: ChatInfo?) {
        this.chatInfo = chatInfo
        // hasParentMessage alone separates threads from ordinary chats.
        menuStrategy = when {
            chatInfo == null -> TimelineMenuStrategy.EmptyMenuStrategy
            chatInfo.hasParentMessage -> ThreadMenuStrategy(chatInfo)
            else -> ChatMenuStrategy(chatInfo)
        }

        viewController.get().showToolbar()
    }

    fun setMetadata(metadata: Metadata?) {
        // Does not redraw the toolbar, because metadata is read only when a complaint is handled.
        this.metadata = metadata
    }

    fun setReporterSource(source: ReporterSource) {
        reporterSource = source
        viewController.get().showToolbar()
    }

    fun onChatTypeClicked() {
        // Goes by the delete item type, so threads and hidden cases do nothing, and
        // CHAT_WITH_PERSON opens contact info instead of chat info.
        when (chatItemType) {
            ItemType.CHANNEL, ItemType.CHAT -> {
                timelineUserActions.openChatInfo()
            }
            ItemType.CHAT_WITH_PERSON -> {
                timelineUserActions.openContactInfo()
            }
            else -> {}
        }
    }

    fun onInviteClicked() {
        timelineUserActions.invite()
    }

    fun onShareClicked() {
        // Without a chat set the click is ignored; otherwise the share is tagged with the timeline
        // menu as its source.
        chatInfo?.let {
            timelineUserActions.share(it, com.yandex.messaging.metrica.MetricaSource.TimelineMenu)
        }
    }
}
