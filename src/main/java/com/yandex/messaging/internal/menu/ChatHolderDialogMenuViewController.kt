/*
 * Builds and fills the context menu for one chat. showChatMenu first waits for a single combined
 * snapshot of chat info, name, pinned state, organization-update availability and meeting status,
 * wrapped in ChatMenuData. It then resets the view and calls the add methods in a fixed order;
 * each method uses the snapshot to decide whether its entry appears. Clicking an entry goes to
 * Actions, Router, the call starter or an organization dialog. The reporter session is opened on
 * each showing and read later by the dismiss listener and the call entries.
 */
package com.yandex.messaging.internal.menu

import android.app.Activity
import android.widget.Toast
import com.yandex.messaging.ChatRequest
import com.yandex.messaging.core.net.entities.UpdateOrganizationResult
import com.yandex.messaging.domain.chat.IsOrganizationUpdateAvailableUseCase
import com.yandex.messaging.domain.chat.UpdateOrganizationUseCase
import com.yandex.messaging.domain.personal.GetPersonalOrganizationsUseCase
import com.yandex.messaging.domain.statuses.GetDisplayUserStatusUseCase
import com.yandex.messaging.domain.toFlow
import com.yandex.messaging.internal.ChatInfo
import com.yandex.messaging.internal.GetChatInfoUseCase
import com.yandex.messaging.internal.GetChatNameUseCase
import com.yandex.messaging.internal.actions.Actions
import com.yandex.messaging.internal.avatar.AvatarCreator
import com.yandex.messaging.internal.storage.chats.ChatRightsFlag
import com.yandex.messaging.internal.view.chat.GetPinnedChatsUseCase
import com.yandex.messaging.metrica.MessagingSource
import com.yandex.messaging.telemost.TelemostController
import com.yandex.messaging.telemost.domain.OngoingMeetingInteractor
import com.yandex.messaging.ui.settings.ChooseOrganizationDialog
import com.yandex.messaging.ui.settings.PersonalOrganizationsAdapter
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import unnamed.AvatarLabels
import unnamed.CallHelper
import unnamed.CallStarter
import unnamed.ChangeRoleMenuIds
import unnamed.ChatArguments
import unnamed.ChatIds
import unnamed.ChatMenuView
import unnamed.ChatName
import unnamed.ChatRights
import unnamed.ColorRes
import unnamed.MessageIdHolder
import unnamed.OngoingMeetingStatus
import unnamed.PinnedChatsReorderArguments
import unnamed.PinnedChats as PinnedState
import unnamed.Router
import unnamed.activityScope
import unnamed.isReadStateActionsEnabled

/**
 * Holds no menu state of its own apart from reporter; every decision comes from the ChatMenuData
 * passed to the add methods.
 */
internal class ChatHolderDialogMenuViewController(
    private val activity: Activity,
    private val actions: Actions,
    private val view: ChatMenuView,
    private val router: Router,
    private val menuConfig: unnamed.MenuConfig,
    private val callHelper: CallHelper,
    private val personalOrganizationsAdapter: PersonalOrganizationsAdapter,
    private val getChatInfoUseCase: GetChatInfoUseCase,
    private val getChatNameUseCase: GetChatNameUseCase,
    private val getPinnedChatsUseCase: GetPinnedChatsUseCase,
    private val isOrganizationUpdateAvailableUseCase: IsOrganizationUpdateAvailableUseCase,
    private val updateOrganizationUseCase: UpdateOrganizationUseCase,
    private val getPersonalOrganizationsUseCase: GetPersonalOrganizationsUseCase,
    private val avatarCreator: AvatarCreator,
    private val ongoingMeetingInteractor: OngoingMeetingInteractor,
    private val meetingsInteractor: TelemostController.MeetingsInteractor,
    private val chatListReporter: ChatMenuTracker,
    private val getDisplayUserStatusUseCase: GetDisplayUserStatusUseCase,
    private val chatCallStarter: CallStarter,
    private val experimentConfig: unnamed.ExperimentConfig
) {
    /**
     * Assigned in showChatMenu before any entry is added. Callbacks read the field when they fire,
     * so they report to the session opened most recently; reading it before the first showing
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var reporter: ChatMenuTracker.ChatMenuSession

    private fun addClearChatHistoryAction(data: ChatMenuData) {
        if (!data.hidden) {
            // canClearHistory equals isPrivate, so this destructive entry appears only for private
            // chats that are neither hidden nor read-only.
            if (data.canClearHistory && !data.readOnly) {
                view.addDestructiveAction(ChangeRoleMenuIds.clearHistory, ColorRes.clearHistory) {
                    // Nothing is cleared on the first tap; the history is cleared only when the
                    // confirmation callback runs.
                    view.confirmClearHistory(ChangeRoleMenuIds.clearHistoryConfirmation) {
                        actions.clearHistory(data.request)
                    }
                }
            }
        }
    }

    private fun addDisplayedUserStatus(data: ChatMenuData) {
        // Without an addressee there is no user whose status could be shown, so nothing is
        // observed.
        val userId = data.chatInfo.addresseeId ?: return
        // The collection lives in view.scope, so later status changes keep updating the menu; a
        // null status sets both content and text to null.
        getDisplayUserStatusUseCase(GetDisplayUserStatusUseCase.Params(userId)).onEach { uiStatus ->
            view.setStatusContent(uiStatus.status()?.content())
            view.setStatusText(uiStatus.status()?.content()?.text())
        }.launchIn(view.scope())
    }

    private fun addLeaveAction(data: ChatMenuData) {
        // The channel or chat label is chosen by isChannel, which comes from isSecretNamespace.
        if (data.canLeave && !data.readOnly) {
            view.addAction(
                if (data.isChannel) ChangeRoleMenuIds.leaveChannel else ChangeRoleMenuIds.leaveChat,
                ColorRes.leave
            ) {
                view.confirmLeave(ChangeRoleMenuIds.leaveConfirmation) {
                    actions.leave(data.request)
                }
            }
        }
    }

    private fun addMarkChatUnreadAction(data: ChatMenuData) {
        if (!experimentConfig.isReadStateActionsEnabled()) return
        // Shown only when the chat has nothing unseen (unseenCount of zero or below) and has the
        // positive sequence-number flag.
        if (data.chatInfo.hasPositiveSeqNoFlag && data.chatInfo.unseenCount <= 0) {
            view.addAction(ChangeRoleMenuIds.markUnread, ColorRes.markUnread) {
                actions.markUnread(data.request)
            }
        }
    }

    private fun addMarkReadChatAction(data: ChatMenuData) {
        if (!experimentConfig.isReadStateActionsEnabled()) return
        // The opposite case to mark-unread: any nonzero unseenCount qualifies, and -1 is excluded
        // because the timestamp is passed on as the message id.
        if (data.chatInfo.hasPositiveSeqNoFlag &&
            data.chatInfo.unseenCount != 0 &&
            data.chatInfo.lastMessageTimestamp != -1L
        ) {
            view.addAction(ChangeRoleMenuIds.markRead, ColorRes.markRead) {
                actions.markRead(
                    ChatIds.of(data.chatInfo.chatId), MessageIdHolder(data.chatInfo.lastMessageTimestamp)
                )
            }
        }
    }

    private fun addMeetingActions(data: ChatMenuData) {
        // For private chats, checkNotNull throws IllegalStateException if addresseeId is null.
        // Group chats get a single start-meeting entry whose addressee argument may be null.
        if (!meetingsInteractor.isMeetingAvailable(data.chatInfo)) return
        if (data.chatInfo.isPrivate) {
            val userId = checkNotNull(data.chatInfo.addresseeId)
            view.addAction(ChangeRoleMenuIds.audioCall, ColorRes.audioCall) {
                // Reports the meeting status from the snapshot taken when the menu opened, not its
                // current value.
                reporter.reportGroupCallStart(data.ongoingMeetingStatus)
                chatCallStarter.startAudioMeeting(data.chatInfo.chatId, userId)
            }
            view.addAction(ChangeRoleMenuIds.videoCall, ColorRes.videoCall) {
                reporter.reportGroupCallStart(data.ongoingMeetingStatus)
                chatCallStarter.startVideoMeeting(data.chatInfo.chatId, userId)
            }
        } else {
            view.addAction(ChangeRoleMenuIds.startMeeting, ColorRes.videoCall) {
                reporter.reportGroupCallStart(data.ongoingMeetingStatus)
                chatCallStarter.startVideoMeeting(data.chatInfo.chatId, data.chatInfo.addresseeId)
            }
        }
    }

    private fun addMuteAction(data: ChatMenuData) {
        if (!data.hidden && !data.muted && !data.readOnly) {
            view.addAction(ChangeRoleMenuIds.mute, ColorRes.mute) {
                actions.mute(data.request)
            }
        }
    }

    private fun addOld1v1CallActions(data: ChatMenuData) {
        // oneToOne comes from callHelper.isCallAvailable, not from the chat type, so this check is
        // separate from the one in addMeetingActions.
        if (!data.oneToOne) return
        view.addAction(ChangeRoleMenuIds.audioCall, ColorRes.audioCall) {
            chatCallStarter.startAudioCall(data.request)
        }
        view.addAction(ChangeRoleMenuIds.videoCall, ColorRes.videoCall) {
            chatCallStarter.startVideoCall(data.request)
        }
    }

    private fun addPinAction(data: ChatMenuData) {
        // Requires that the chat is not already pinned and that canPinMore still allows another
        // pin.
        if (!data.hidden && !data.pinned && data.canPin) {
            view.addAction(
                if (data.isChannel) ChangeRoleMenuIds.pinChannel else ChangeRoleMenuIds.pinChat,
                ColorRes.pin
            ) {
                actions.pin(data.request)
            }
        }
    }

    private fun addReorderPinAction(data: ChatMenuData) {
        // Reached only when menuConfig enables reordering, because showChatMenu checks that first.
        if (!data.hidden && data.pinned) {
            view.addAction(ChangeRoleMenuIds.reorderPinned, ColorRes.reorder) {
                router.openPinnedChatsReorder(PinnedChatsReorderArguments(MessagingSource.ChatMenu))
            }
        }
    }

    private fun addShowContactInfoAction(data: ChatMenuData) {
        // Opens contact info with no chat id, only the addressee's user id.
        if (!data.hidden && !data.readOnly && data.userId != null) {
            view.addAction(ChangeRoleMenuIds.contactInfo, ColorRes.contactInfo) {
                router.openContactInfo(ChatArguments(MessagingSource.ChatMenu, null, data.userId))
            }
        }
    }

    private fun addUnmuteAction(data: ChatMenuData) {
        // Because of the muted flag, exactly one of mute and unmute appears for a visible,
        // writable chat.
        if (!data.hidden && data.muted && !data.readOnly) {
            view.addAction(ChangeRoleMenuIds.unmute, ColorRes.unmute) {
                actions.unmute(data.request)
            }
        }
    }

    private fun addUnpinAction(data: ChatMenuData) {
        if (!data.hidden && data.pinned) {
            view.addAction(
                if (data.isChannel) ChangeRoleMenuIds.unpinChannel else ChangeRoleMenuIds.unpinChat,
                ColorRes.unpin
            ) {
                actions.unpin(data.request)
            }
        }
    }

    private fun addUpdateOrganization(data: ChatMenuData) {
        if (data.hidden) return
        if (data.canUpdateOrganization) {
            view.addAction(ChangeRoleMenuIds.changeOrganization, ColorRes.organization) {
                // Each tap starts a new collection in view.scope that refills the shared adapter
                // whenever the organization list emits. The dialog below opens at once, so it can
                // appear before any items arrive.
                getPersonalOrganizationsUseCase.toFlow().onEach { orgs ->
                    val adapterOrgs = orgs.map {
                        // Each avatar is keyed by the organization id as a string, with its labels
                        // taken from the name.
                        PersonalOrganizationsAdapter.Item(it.id(), it.name(),
                            avatarCreator.createAvatar(it.id().toString(), AvatarLabels.fromName(it.name())))
                    }
                    personalOrganizationsAdapter.setItems(adapterOrgs)
                }.launchIn(view.scope())

                // The dialog's callback receives the chosen organization, which is sent together
                // with the chat request.
                ChooseOrganizationDialog(activity, personalOrganizationsAdapter).show {
                    view.scope().launch {
                        val result = updateOrganizationUseCase(
                            UpdateOrganizationUseCase.Params(data.request, it)
                        )
                        // There are three outcomes: success, a user error that lists the display
                        // names of the blocking users (for example "Ann, Bob"), and any other
                        // result, which shows a generic error.
                        val text = if (result is UpdateOrganizationResult.Success) {
                            Toast.makeText(activity, ChangeRoleMenuIds.organizationChanged, Toast.LENGTH_SHORT)
                        } else if (result is UpdateOrganizationResult.UserError) {
                            val users = result.users.joinToString(", ") { it.displayName }
                            Toast.makeText(
                                activity,
                                activity.resources.getString(ChangeRoleMenuIds.organizationChangeUserError, users),
                                Toast.LENGTH_SHORT
                            )
                        } else {
                            Toast.makeText(activity, ChangeRoleMenuIds.error, Toast.LENGTH_SHORT)
                        }
                        text.show()
                    }
                }
            }
        }
    }

    // Takes the first combined snapshot of everything the menu depends on.
    private suspend fun getDataAsync(chatRequest: ChatRequest): ChatMenuData {
        // combine emits only after each of the five flows has emitted at least once, and first()
        // takes that first result and cancels the rest. If any source never emits, the menu is
        // never shown.
        return combine(
            getChatInfoUseCase(chatRequest),
            getChatNameUseCase(GetChatNameUseCase.Params(chatRequest)),
            getPinnedChatsUseCase.toFlow(),
            isOrganizationUpdateAvailableUseCase(chatRequest),
            ongoingMeetingInteractor.observeMeetingStatus(chatRequest)
        ) { chatInfo, chatName, pinned, hasUpdateOrg, ongoingMeetingStatus ->
            ChatMenuData(
                chatRequest,
                chatInfo,
                chatName,
                pinned,
                hasUpdateOrg,
                ongoingMeetingStatus
            )
        }.first()
    }

    /**
     * source is passed only to the tracking session.
     */
    fun showChatMenu(chatRequest: ChatRequest, source: String) {
        // The work runs in the activity's scope, so the menu appears only after getDataAsync
        // resumes with the full snapshot.
        activity.activityScope().launch {
            val data = getDataAsync(chatRequest)
            reporter = chatListReporter.openSession(data.chatInfo.chatId, source)
            // Entries from an earlier showing are cleared before the title, the dismiss listener
            // and the new entries are set.
            view.reset()
            view.setTitle(data.chatName)
            view.setOnDismissListener {
                reporter.reportClosed()
            }
            // The add methods are called in this order, so for example call entries come before
            // pin entries and destructive entries come last.
            addOld1v1CallActions(data)
            addMeetingActions(data)
            addPinAction(data)
            addMarkChatUnreadAction(data)
            addMarkReadChatAction(data)
            addUnpinAction(data)
            if (menuConfig.isReorderPinnedEnabled()) {
                addReorderPinAction(data)
            }
            addMuteAction(data)
            addUnmuteAction(data)
            addUpdateOrganization(data)
            // The addressee status is observed only for private chats that are not read-only.
            if (data.chatInfo.isPrivate && !data.readOnly) {
                addDisplayedUserStatus(data)
            }
            addShowContactInfoAction(data)
            addLeaveAction(data)
            addClearChatHistoryAction(data)
        }
    }

    /**
     * Declared as an inner class so that its initializers can use callHelper. All values are fixed
     * when the object is built, so later changes to the chat do not reach an open menu.
     */
    private inner class ChatMenuData(
        val request: ChatRequest,
        val chatInfo: ChatInfo,
        chatName: ChatName,
        pinned: PinnedState,
        val canUpdateOrganization: Boolean,
        val ongoingMeetingStatus: OngoingMeetingStatus
    ) {
        /**
         * Inside these initializers, the names chatName and pinned refer to the constructor
         * parameters, which the properties of the same name shadow.
         */
        val canPin = pinned.canPinMore()
        val isChannel = chatInfo.isSecretNamespace
        val chatName = chatName.displayName()
        val userId = chatInfo.addresseeId
        val muted = chatInfo.mute
        val readOnly = chatInfo.isReadOnly
        /**
         * This is true only when the chat's id is in the pinned list. For example, if ids 1 and 2
         * are pinned, a menu for chat 3 gets pinned as false.
         */
        val pinned = pinned.pinnedChatIds().contains(chatInfo.chatId)
        val hidden = chatInfo.isHidden
        val oneToOne = callHelper.isCallAvailable(chatInfo)
        /**
         * The chat's raw rights flags are decoded, and only the Leave flag is checked here.
         */
        val canLeave = ChatRights.Factory.fromFlags(chatInfo.rights).has(ChatRightsFlag.Leave)
        val isPrivate = chatInfo.isPrivate
        /**
         * Clearing history is allowed exactly when the chat is private.
         */
        val canClearHistory = isPrivate
    }
}
