/*
 * Tests InputDispatcher, which picks the input area's InputState from chat info, the sign-in
 * state, the search and editing flags and per-user restrictions. Each input comes from an
 * in-memory double. mode() sets the auth state first, then pushes chat info, and reads
 * currentState right away without waiting. The scope runs on Dispatchers.Unconfined and can be
 * destroyed to stop the dispatcher from following further changes.
 */
package com.yandex.messaging.input

import com.yandex.messaging.ExistingChatRequest
import com.yandex.messaging.input.InputState.AUTHORIZATION
import com.yandex.messaging.input.InputState.AUTHORIZATION_WITHOUT_PHONE
import com.yandex.messaging.input.InputState.CHANNEL
import com.yandex.messaging.input.InputState.EDIT
import com.yandex.messaging.input.InputState.EMPTY
import com.yandex.messaging.input.InputState.JOIN
import com.yandex.messaging.input.InputState.SEARCH_NAVIGATION
import com.yandex.messaging.input.InputState.UNBLOCKING
import com.yandex.messaging.input.InputState.WRITING_WITHOUT_AUTH
import com.yandex.messaging.input.InputState.WRITING_WITH_AUTH
import com.yandex.messaging.internal.ChatInfo
import com.yandex.messaging.internal.GetChatInfoUseCase
import com.yandex.messaging.internal.auth.AuthorizationObservable
import com.yandex.messaging.internal.auth.AuthorizationObservable.AuthState
import com.yandex.messaging.internal.entities.ChatFlags
import com.yandex.messaging.navigation.MessengerFragmentScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import unnamed.ChatRights
import unnamed.ChatViewConfig
import unnamed.RestrictionsSource

/** The input area's mode: search and editing first, then the chat's kind, rights and the user's sign-in. */
class InputModeRulesTest {
    private val request = ExistingChatRequest("0/0/9")
    private val chats = GetChatInfoUseCase()
    private val auth = AuthorizationObservable()
    private val restrictions = RestrictionsSource()
    private val editing = InputEditController()
    private val scope = MessengerFragmentScope(Dispatchers.Unconfined)
    private val dispatcher = InputDispatcher(request, chats, scope, auth, restrictions, editing, ChatViewConfig())

    /**
     * Defaults describe a writable member chat with id "0/0/9"; thread = true fills one field with
     * 5, otherwise it is null, and all other arguments are fixed.
     */
    private fun chat(
        rights: Int = ChatRights.WRITE, flags: Long = 0, member: Boolean = true, chatId: String = "0/0/9",
        addressee: String? = null, phoneRequired: Boolean = false, thread: Boolean = false,
    ) = ChatInfo(1, chatId, null, 0, addressee, null, null, flags, rights, false, false, member, false, false, 2,
        false, false, phoneRequired, null, false, null, if (thread) 5L else null, 0, 0, 1, 1)

    /**
     * Auth is set before the chat info, so the state read afterwards reflects both.
     */
    private fun mode(info: ChatInfo, state: AuthState = AuthState.AuthorizedPassport): InputState {
        auth.setAuthState(state)
        chats.update(request, info)
        return dispatcher.currentState
    }

    @Test
    fun searchThenEditingThenChatInfoDecide() {
        // Before any chat info arrives, the mode is EMPTY.
        assertEquals(EMPTY, dispatcher.currentState)
        editing.startEditing()
        dispatcher.onSearchOpened()
        // An open search wins over both an active edit and the chat info.
        assertEquals(SEARCH_NAVIGATION, mode(chat()))
        dispatcher.onSearchClosed()
        // Closing search falls back to EDIT because editing is still active.
        assertEquals(EDIT, dispatcher.currentState)
        editing.stopEditing()
        // The test calls refreshState after stopEditing before reading the state again.
        dispatcher.refreshState()
        assertEquals(WRITING_WITHOUT_AUTH, dispatcher.currentState)
        // Once the scope is destroyed, a later auth change no longer moves the state.
        scope.destroy()
        auth.setAuthState(AuthState.LimitedPassport)
        assertEquals(WRITING_WITHOUT_AUTH, dispatcher.currentState)
    }

    @Test
    fun writingFollowsSignInAndTheChatsKind() {
        // A chat that requires a phone asks LimitedAnonymous users to authorize, while a Syncing
        // user on an ordinary chat gets AUTHORIZATION_WITHOUT_PHONE.
        assertEquals(AUTHORIZATION, mode(chat(phoneRequired = true), AuthState.LimitedAnonymous))
        assertEquals(AUTHORIZATION_WITHOUT_PHONE, mode(chat(), AuthState.Syncing))
        assertEquals(WRITING_WITH_AUTH, mode(chat(), AuthState.LimitedPassport))
        // Bot and guest chats let an anonymous user write without signing in.
        assertEquals(WRITING_WITHOUT_AUTH, mode(chat(flags = ChatFlags.CHAT_WITH_BOT), AuthState.LimitedAnonymous))
        assertEquals(WRITING_WITHOUT_AUTH, mode(chat(flags = ChatFlags.GUEST), AuthState.LimitedAnonymous))
        // Without rights, a guest chat is EMPTY, while the "1/"-prefixed id turns the same lack of
        // rights into CHANNEL.
        assertEquals(EMPTY, mode(chat(rights = 0, flags = ChatFlags.GUEST)))
        assertEquals(CHANNEL, mode(chat(rights = 0, chatId = "1/0/9")))
        // A non-member with the JOIN right is offered JOIN; without any rights a non-member gets
        // EMPTY.
        assertEquals(JOIN, mode(chat(rights = ChatRights.JOIN, member = false), AuthState.LimitedPassport))
        assertEquals(EMPTY, mode(chat(rights = 0, member = false)))
        // A thread without rights is EMPTY unless the chat carries the WRITING_WITHOUT_AUTH flag.
        assertEquals(EMPTY, mode(chat(rights = 0, thread = true)))
        assertEquals(WRITING_WITHOUT_AUTH, mode(chat(rights = 0, thread = true, flags = ChatFlags.WRITING_WITHOUT_AUTH)))
    }

    @Test
    fun aPrivateChatsRestrictedAddresseeTurnsWritingIntoUnblocking() {
        assertEquals(WRITING_WITH_AUTH, mode(chat(flags = ChatFlags.PRIVATE, addressee = "u1"), AuthState.LimitedPassport))
        // Reporting the private chat's addressee as restricted switches the mode to UNBLOCKING
        // with no new chat info.
        restrictions.report("u1", true)
        assertEquals(UNBLOCKING, dispatcher.currentState)
        // The same addressee on a non-private chat does not trigger unblocking.
        assertEquals(WRITING_WITHOUT_AUTH, mode(chat(addressee = "u1")))
        // Clearing the restriction lets the private chat write again.
        restrictions.report("u1", false)
        assertEquals(WRITING_WITHOUT_AUTH, mode(chat(flags = ChatFlags.PRIVATE, addressee = "u1")))
    }
}
