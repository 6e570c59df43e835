/*
 * Runs the group participants screen. On attach it sets the toolbar title, attaches the list
 * adapter and keeps it in sync with the latest chat info and admin list. It also listens for
 * participants being added or removed and shows a short toast with each person's display name.
 * Coroutines in brickScope and the participants subscription last only between attach and detach.
 * On detach the subscription is cleared before the adapter is detached.
 */
package com.yandex.messaging.ui.chatinfo.participants.group

import android.app.Activity
import android.widget.Toast
import com.yandex.alicekit.core.Disposable
import com.yandex.messaging.ChatRequest
import com.yandex.messaging.domain.GetChatAdminsUseCase
import com.yandex.messaging.domain.chat.ChatRole
import com.yandex.messaging.internal.GetChatInfoUseCase
import com.yandex.messaging.internal.GetUserInfoUseCase
import com.yandex.messaging.ui.chatinfo.participants.ChatParticipantsAdapter
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import unnamed.BaseBrick
import unnamed.ChatParticipantsObservable
import unnamed.DisposableDelegate
import unnamed.GroupParticipantsArguments
import unnamed.MessagingStrings
import unnamed.UserInfo
import unnamed.ViewShownLogger

class GroupParticipantsBrick internal constructor(
    private val activity: Activity,
    override val ui: GroupParticipantsUi,
    private val chatRequest: ChatRequest,
    private val viewShownLogger: ViewShownLogger,
    private val getChatInfoUseCase: GetChatInfoUseCase,
    private val getChatAdminsUseCase: GetChatAdminsUseCase,
    private val chatParticipantsObservable: ChatParticipantsObservable,
    private val getUserInfoUseCase: GetUserInfoUseCase,
    private val arguments: GroupParticipantsArguments,
    private val adapter: ChatParticipantsAdapter
) : BaseBrick<GroupParticipantsUi>(), ChatParticipantsObservable.Listener {
    /**
     * Set when the brick attaches and cleared to null when it detaches.
     */
    private var chatParticipantsDisposable: Disposable? by DisposableDelegate()

    private fun logViewShown() {
        viewShownLogger.log(ui.root, "group_participants", arguments.source)
    }

    /**
     * Takes only the first emission of the user info flow, so later updates are ignored. If that
     * first value is null, action never runs and no toast appears.
     */
    private fun withUserInfo(guid: String, action: (UserInfo) -> Unit) {
        brickScope.launch {
            getUserInfoUseCase.observeUserInfo(guid, true).first()?.let(action)
        }
    }

    override fun onParticipantRemoved(participantId: String) {
        withUserInfo(participantId) { userInfo ->
            Toast.makeText(
                activity,
                activity.getString(MessagingStrings.participant_removed_toast, userInfo.displayName),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    override fun onParticipantAdded(participantId: String) {
        withUserInfo(participantId) { userInfo ->
            Toast.makeText(
                activity,
                activity.getString(MessagingStrings.participant_added_toast, userInfo.displayName),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    override fun onBrickAttach() {
        super.onBrickAttach()
        logViewShown()
        ui.toolbar.titleView.setText(arguments.title)
        ui.recyclerView.adapter = adapter
        adapter.onAttach()
        // combine emits only after both flows have produced a value. After that it calls
        // adapter.update with the newest pair whenever either chat info or the admin list changes.
        combine(
            getChatInfoUseCase(chatRequest),
            getChatAdminsUseCase(chatRequest)
        ) { chatInfo, admins -> adapter.update(chatInfo, admins) }.launchIn(brickScope)
        // Registers this brick as the listener, so the add and remove callbacks above run only
        // while this subscription is held.
        chatParticipantsDisposable = chatParticipantsObservable.subscribe(this, chatRequest, ChatRole.Admin)
    }

    override fun onBrickDetach() {
        super.onBrickDetach()
        chatParticipantsDisposable = null
        adapter.onDetach()
    }
}
