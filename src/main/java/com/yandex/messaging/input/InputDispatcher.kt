/*
 * Decides which input mode the chat screen shows and publishes it as a StateFlow. The inputs are
 * the latest ChatInfo, the auth state, restriction reports for the private chat's addressee,
 * search navigation and whether an edit is in progress. Any change to one of them calls
 * refreshState, which rebuilds the whole state in updateState from the stored fields.
 * Subscriptions exist only when the view config has input, and they are closed when the fragment
 * scope is destroyed.
 */
package com.yandex.messaging.input

import com.yandex.messaging.ChatRequest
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
import com.yandex.messaging.internal.auth.AuthStateListener
import com.yandex.messaging.internal.auth.AuthorizationObservable
import com.yandex.messaging.internal.auth.AuthorizationObservable.AuthState
import com.yandex.messaging.navigation.MessengerFragmentScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import unnamed.ChatRights
import unnamed.ChatViewConfig
import unnamed.RestrictionsSource
import unnamed.Subscription

internal class InputDispatcher(
    private val chatRequest: ChatRequest,
    private val getChatInfoUseCase: GetChatInfoUseCase,
    fragmentScope: MessengerFragmentScope,
    private val authorizationObservable: AuthorizationObservable,
    private val restrictionsObservable: RestrictionsSource,
    private val editController: InputEditController,
    chatViewConfig: ChatViewConfig,
) {

    /**
     * Starts at EMPTY, so collectors see EMPTY until chat info is loaded or search or editing
     * begins.
     */
    private val stateFlow = MutableStateFlow(InputState.EMPTY)
    val state: StateFlow<InputState> get() = stateFlow

    val currentState: InputState get() = state.value

    private var searchNavigationActive = false

    private var chatInfo: ChatInfo? = null
    private var chatSubscription: Subscription? = null
    private var authSubscription: Subscription? = null

    /**
     * Last value reported by the restrictions observer; it stays false until the first report, so
     * UNBLOCKING can't be chosen before then.
     */
    private var unblockingAllowed = false

    init {
        if (chatViewConfig.hasInput()) {
            fragmentScope.launch {
                getChatInfoUseCase.execute(chatRequest)
                    .collect {
                        // subscribeToChat must run before chatInfo is replaced because it compares
                        // the new addressee with the one in the previous chatInfo.
                        subscribeToChat(it)
                        chatInfo = it
                        refreshState()
                    }
            }
            fragmentScope.doOnDestroy(::onDestroy)
            authSubscription = authorizationObservable.subscribe(object : AuthStateListener {
                override fun onAuthStateChanged(state: AuthorizationObservable.AuthState) {
                    refreshState()
                }
            })
            // At this point chatInfo is still null, so the result is EMPTY unless search or
            // editing is already active.
            refreshState()
        } else {
            // Without input, nothing is subscribed and onDestroy is never registered.
            stateFlow.value = InputState.EMPTY
        }
    }

    private fun getChatRights(chatInfo: ChatInfo): ChatRights {
        return ChatRights.Factory.create(chatInfo.rights)
    }

    private fun computeNoAuthState(chatInfo: ChatInfo) =
        if (getChatRights(chatInfo).canWrite()) InputState.WRITING_WITHOUT_AUTH else InputState.EMPTY

    private fun computeChannelState(chatInfo: ChatInfo) =
        if (getChatRights(chatInfo).canWrite()) computeWritingState(chatInfo) else CHANNEL

    private fun computeJoinState(chatInfo: ChatInfo) = computeAuthState(chatInfo, JOIN)

    /**
     * Non-members without write rights are offered JOIN only if they may join; anonymous or
     * syncing users get an authorization state instead.
     */
    private fun computeJoinableState(chatInfo: ChatInfo) =
        if (getChatRights(chatInfo).canJoin()) computeJoinState(chatInfo) else InputState.EMPTY

    /**
     * Checks run in order: allowsWritingWithoutAuth wins even without rights, then non-admins who
     * can neither reply nor write get EMPTY, and everyone else goes through the auth mapping.
     */
    private fun computeRestrictedState(chatInfo: ChatInfo) = when {
        chatInfo.allowsWritingWithoutAuth -> WRITING_WITHOUT_AUTH
        !chatInfo.isAdmin && !getChatRights(chatInfo).canReply() && !getChatRights(chatInfo).canWrite() -> EMPTY
        else -> computeWritingState(chatInfo).applyUnblocking(chatInfo)
    }

    private fun computeWritingState(chatInfo: ChatInfo) =
        computeAuthState(chatInfo, WRITING_WITHOUT_AUTH, WRITING_WITH_AUTH)

    /**
     * Upgrading, syncing and limited-anonymous users get an authorization state, chosen by
     * isPhoneRequiredForWrite; LimitedPassport gets limitedUserState and AuthorizedPassport gets
     * authorizedUserState. computeWritingState passes WRITING_WITHOUT_AUTH as the authorized state
     * and WRITING_WITH_AUTH as the limited one, while computeJoinState gives JOIN to both.
     */
    private fun computeAuthState(
        chatInfo: ChatInfo,
        authorizedUserState: InputState,
        limitedUserState: InputState = authorizedUserState,
    ): InputState {
        return when (authorizationObservable.getAuthState()) {
            AuthState.Upgrading, AuthState.Syncing, AuthState.LimitedAnonymous -> if (chatInfo.isPhoneRequiredForWrite) AUTHORIZATION else AUTHORIZATION_WITHOUT_PHONE
            AuthState.LimitedPassport -> limitedUserState
            AuthState.AuthorizedPassport -> authorizedUserState
        }
    }

    private fun onDestroy() {
        chatSubscription?.close()
        chatSubscription = null
        authSubscription?.close()
        authSubscription = null
    }

    // Writing states turn into UNBLOCKING when the private chat's addressee is restricted
    private fun InputState.applyUnblocking(chatInfo: ChatInfo) = when {
        (this !== WRITING_WITHOUT_AUTH && this !== WRITING_WITH_AUTH) -> this
        // Every guard must pass: a group chat, a missing addressee or no unblocking report each
        // leave the writing state unchanged.
        !chatInfo.isPrivate -> this
        chatInfo.addresseeId == null -> this
        !unblockingAllowed -> this
        else -> UNBLOCKING
    }

    internal fun refreshState() {
        updateState(chatInfo)
    }

    /**
     * Priority runs top-down: search navigation beats editing, which beats anything derived from
     * chat info. For example, a member of a private chat with write rights and LimitedPassport
     * gets WRITING_WITH_AUTH, or UNBLOCKING once unblockingAllowed is true.
     */
    private fun updateState(chatInfo: ChatInfo?) {
        stateFlow.value = when {
            searchNavigationActive -> SEARCH_NAVIGATION
            editController.isEditing() -> EDIT
            chatInfo == null -> EMPTY
            chatInfo.hasParentMessage -> computeRestrictedState(chatInfo)
            chatInfo.isSecretNamespace -> computeChannelState(chatInfo)
            chatInfo.isGuestChat() -> computeNoAuthState(chatInfo)
            !chatInfo.isMember && !getChatRights(chatInfo).canWrite() -> computeJoinableState(
                chatInfo
            )

            getChatRights(chatInfo).canWrite() -> when {
                // Bot chats and chats open to unauthenticated writing skip both the auth mapping
                // and unblocking.
                chatInfo.isChatWithBot || chatInfo.allowsWritingWithoutAuth -> WRITING_WITHOUT_AUTH
                else -> computeWritingState(chatInfo).applyUnblocking(chatInfo)
            }

            else -> EMPTY
        }
    }

    private fun subscribeToChat(chatInfo: ChatInfo) {
        // A chat without addresseeId returns early, leaving any existing restriction subscription
        // in place.
        val chatId = chatInfo.addresseeId ?: return

        val oldChatId = this.chatInfo?.addresseeId
        // Resubscribes only when the addressee differs from the previous one, closing the old
        // subscription first so a single callback feeds unblockingAllowed.
        if (oldChatId == null || chatId != oldChatId) {
            chatSubscription?.close()

            chatSubscription = restrictionsObservable.observeRestrictions(chatId, this::onUnblockingChanged)
        }
    }

    private fun onUnblockingChanged(chatId: String, isUnblocked: Boolean) {
        // chatId is not checked; the report is applied to whatever chat is current.
        unblockingAllowed = isUnblocked
        refreshState()
    }

    fun onSearchClosed() {
        searchNavigationActive = false
        refreshState()
    }

    /**
     * While active, SEARCH_NAVIGATION overrides every other state until onSearchClosed.
     */
    fun onSearchOpened() {
        searchNavigationActive = true
        refreshState()
    }
}
