/*
 * Drives a participants-list button that opens the user picker in admin-granting mode for one
 * existing chat. The title is a fixed value, and a click goes through the messenger router with
 * the chat id and the participants-list source. Visibility is worked out again from the chat
 * rights on every chat info emission.
 */
package com.yandex.messaging.ui.chatinfo.participants.button

import com.yandex.messaging.ExistingChatRequest
import com.yandex.messaging.internal.GetChatInfoUseCase
import com.yandex.messaging.internal.storage.chats.ChatRightsFlag
import com.yandex.messaging.metrica.MessagingSource
import com.yandex.messaging.ui.selectusers.RequestUserForActionBehaviour
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import unnamed.ChatRights
import unnamed.MessagingStrings
import unnamed.MessengerRouter
import unnamed.ParticipantsButtonBehaviour
import unnamed.RequestUserForActionArguments

internal class AddAdminButtonBehaviour(
    private val router: MessengerRouter,
    private val chatRequest: ExistingChatRequest,
    private val getChatInfoUseCase: GetChatInfoUseCase
) : ParticipantsButtonBehaviour {
    /**
     * flowOf emits this single value and completes, so the title never changes while the button is
     * shown.
     */
    private val titleResId: Flow<Int> = flowOf(MessagingStrings.add_button_title)

    override fun onClick() {
        router.openRequestUserForAction(
            RequestUserForActionArguments(MessagingSource.Participants.LIST, chatRequest.chatId, RequestUserForActionBehaviour.ADD_ADMIN)
        )
    }

    override fun observeTitle(): Flow<Int> = titleResId

    // Shown only when the current user may both add users and change their roles.
    override fun observeVisibility(): Flow<Boolean> = getChatInfoUseCase(chatRequest).map {
        // Because the rights are parsed again on each emission, the button appears or disappears
        // as soon as the user's rights in the chat change.
        val chatRights = ChatRights.from(it.rights)
        chatRights.has(ChatRightsFlag.AddUsers) && chatRights.has(ChatRightsFlag.ChangeRole)
    }
}
