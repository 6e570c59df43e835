/*
 * Drives the participants-list button that invites new members to an existing chat. It uses the
 * same title string as the admin button. A click opens the user picker in add-to-chat mode for
 * this chat's id. Visibility needs only the AddUsers right, with no ChangeRole check.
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

internal class AddMemberButtonBehaviour(
    private val router: MessengerRouter,
    private val chatRequest: ExistingChatRequest,
    private val getChatInfoUseCase: GetChatInfoUseCase
) : ParticipantsButtonBehaviour {
    private val titleResId: Flow<Int> = flowOf(MessagingStrings.add_button_title)

    override fun onClick() {
        router.openRequestUserForAction(
            RequestUserForActionArguments(MessagingSource.Participants.LIST, chatRequest.chatId, RequestUserForActionBehaviour.ADD_TO_CHAT)
        )
    }

    override fun observeTitle(): Flow<Int> = titleResId

    /**
     * Each chat info emission produces a new visibility value, so the button follows changes to
     * the user's rights without subscribing again.
     */
    override fun observeVisibility(): Flow<Boolean> = getChatInfoUseCase(chatRequest).map {
        ChatRights.from(it.rights).has(ChatRightsFlag.AddUsers)
    }
}
