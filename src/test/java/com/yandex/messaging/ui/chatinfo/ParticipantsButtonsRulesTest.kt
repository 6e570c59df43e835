/*
 * Checks AddAdminButtonBehaviour and AddMemberButtonBehaviour against a GetChatInfoUseCase whose
 * chat rights the test rewrites. It also checks the picker arguments each sends to the router when
 * clicked. Visibility is the first value of each flow after each rights update. runBlocking lets
 * the suspending first() run inside a plain JUnit test.
 */
package com.yandex.messaging.ui.chatinfo

import com.yandex.messaging.ExistingChatRequest
import com.yandex.messaging.internal.ChatInfo
import com.yandex.messaging.internal.GetChatInfoUseCase
import com.yandex.messaging.internal.entities.ChatFlags
import com.yandex.messaging.ui.chatinfo.participants.button.AddAdminButtonBehaviour
import com.yandex.messaging.ui.chatinfo.participants.button.AddMemberButtonBehaviour
import com.yandex.messaging.ui.selectusers.RequestUserForActionBehaviour
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import unnamed.ChatRights
import unnamed.MessengerRouter
import unnamed.RequestUserForActionArguments

/** The participants list's add buttons: shown by the user's rights in the chat, opening the picker in their mode. */
class ParticipantsButtonsRulesTest {
    private val request = ExistingChatRequest("0/0/3")
    private val chats = GetChatInfoUseCase()
    private val opened = mutableListOf<RequestUserForActionArguments>()
    /**
     * The proxy records only openRequestUserForAction arguments and returns null for every call.
     */
    private val router = java.lang.reflect.Proxy.newProxyInstance(MessengerRouter::class.java.classLoader, arrayOf(MessengerRouter::class.java)) { _, m, args ->
        if (m.name == "openRequestUserForAction") opened += args[0] as RequestUserForActionArguments
        null
    } as MessengerRouter

    /**
     * Stores a group chat "0/0/3" with the given rights bits. All other fields are fixed.
     */
    private fun rights(rights: Int) = chats.update(request, ChatInfo(1, "0/0/3", null, 0, null, null, null, ChatFlags.GROUP, rights,
        false, false, true, false, false, 3, false, false, false, null, false, null, null, 0, 0, 1, 1))

    @Test
    fun theAdminButtonNeedsBothRightsTheMemberButtonOnlyAddingUsers() = runBlocking {
        val admin = AddAdminButtonBehaviour(router, request, chats)
        val member = AddMemberButtonBehaviour(router, request, chats)
        // Each rights value is applied before both flows are read. The expected pairs require both
        // ADD_USERS and CHANGE_ROLE for the admin button, while the member button needs only
        // ADD_USERS.
        val shown = listOf(0, ChatRights.ADD_USERS, ChatRights.CHANGE_ROLE, ChatRights.ADD_USERS or ChatRights.CHANGE_ROLE).map {
            rights(it)
            admin.observeVisibility().first() to member.observeVisibility().first()
        }
        assertEquals(listOf(false to false, false to true, false to false, true to true), shown)
        // Clicking admin and then member opens the picker in ADD_ADMIN and ADD_TO_CHAT modes, both
        // for "0/0/3".
        admin.onClick()
        member.onClick()
        assertEquals(listOf(RequestUserForActionBehaviour.ADD_ADMIN, RequestUserForActionBehaviour.ADD_TO_CHAT), opened.map { it.behaviour })
        assertEquals(listOf("0/0/3", "0/0/3"), opened.map { it.chatId })
    }
}
