/*
 * Wires a chat timeline screen by placing injected bricks into the slots of a TimelineFragmentUi
 * and attaching listeners that route taps, closes and required input to other components. The
 * owner then uses its toolbar, toast and confirmation-dialog helpers. attach must run first: it
 * binds bricks and listeners, then starts a collection that sets the ready flag and shows the
 * toolbar on every emission of organization-update availability. That collection and any
 * organization update run on one coroutine scope as separate jobs, and detach cancels both.
 */
package com.yandex.messaging.ui.timeline

import android.app.Activity
import android.widget.Toast
import com.yandex.messaging.ChatRequest
import com.yandex.messaging.analytics.startup.StartupTimingsEvents
import com.yandex.messaging.domain.chat.IsOrganizationUpdateAvailableUseCase
import com.yandex.messaging.domain.chat.UpdateOrganizationUseCase
import com.yandex.messaging.extension.view.hide
import com.yandex.messaging.extension.view.show
import com.yandex.messaging.input.InputDispatcherBrick
import com.yandex.messaging.internal.ChatInfo
import com.yandex.messaging.internal.ServerMessageRef
import com.yandex.messaging.internal.view.chat.ChatMetadataBrick
import com.yandex.messaging.internal.view.chat.ChatPinnedMessageBrick
import com.yandex.messaging.internal.view.chat.ChatTranslatorBrick
import com.yandex.messaging.internal.view.chat.input.MentionSuggestBrick
import com.yandex.messaging.internal.view.timeline.ChatTimelineViewController
import com.yandex.messaging.metrica.Source
import com.yandex.messaging.telemost.TelemostController
import com.yandex.messaging.ui.calls.LegacyCallIndicationBrick
import com.yandex.messaging.ui.settings.ChooseOrganizationBrick
import com.yandex.messaging.ui.statuses.ChatDndWarningBrick
import com.yandex.messaging.core.net.entities.UpdateOrganizationResult
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import unnamed.AlertDialogBuilder
import unnamed.AudioPlayerBrick
import unnamed.CallSmallIndicationBrick
import unnamed.ChatArguments
import unnamed.ChatInfoArguments
import unnamed.ChatListArguments
import unnamed.DeleteMessageBrick
import unnamed.FeatureProvider
import unnamed.InputRequiredActions
import unnamed.JoinSuggestBrick
import unnamed.ResIntegers
import unnamed.RootViewBinder
import unnamed.Router
import unnamed.Scopes
import unnamed.SearchToolbarBrick
import unnamed.SpamSuggestBrick
import unnamed.Strings
import unnamed.TimelineErrorBrick
import unnamed.TimelinePositionScroller
import unnamed.ViewShownLogger

internal class TimelineFragmentViewController(
    private val activity: Activity,
    private val chatRequest: ChatRequest,
    private val ui: TimelineFragmentUi,
    private val viewShownLogger: ViewShownLogger,
    private val router: Router,
    private val timelinePositionScroller: TimelinePositionScroller,
    private val timelineBrick: ChatTimelineViewController,
    private val errorUi: TimelineErrorUi,
    private val spamSuggestBrick: SpamSuggestBrick,
    private val searchToolbarBrick: SearchToolbarBrick,
    private val chatPinnedMessageBrick: ChatPinnedMessageBrick,
    private val chatTranslatorBrick: ChatTranslatorBrick,
    private val audioPlayerBrick: AudioPlayerBrick,
    private val chatMetadataBrick: ChatMetadataBrick,
    private val deleteMessageBrick: DeleteMessageBrick,
    private val callSmallIndicationBrick: CallSmallIndicationBrick,
    private val legacyCallIndicationBrick: LegacyCallIndicationBrick,
    private val toolbarContentBrick: TimelineToolbarContentBrick,
    private val messengerToolbar: FeatureProvider<TimelineToolbarUi>,
    private val joinSuggestBrick: JoinSuggestBrick,
    private val inputDispatcherBrick: InputDispatcherBrick,
    private val chatDndWarningBrick: ChatDndWarningBrick,
    private val mentionSuggestBrick: MentionSuggestBrick,
    private val timelineUserActions: TimelineUserActions,
    private val inputRequiredActions: InputRequiredActions,
    private val isOrganizationUpdateAvailableUseCase: IsOrganizationUpdateAvailableUseCase,
    private val chooseOrganizationBrick: ChooseOrganizationBrick,
    private val updateOrganizationUseCase: UpdateOrganizationUseCase,
    private val telemostChatUiComponent: TelemostController.ChatUiComponent,
    scopes: Scopes,

) {

    // Both the availability collection and organization updates are launched here, so detach can
    // stop them through attachJob and updateJob.
    private val scope = scopes.a(activity)
    // Read at tap time by the click listener as the current chat's id; both taps pass null
    // through when it is absent.
    var chatInfo: ChatInfo? = null
    // Changed only through setReady, which the availability flow calls with each value it emits.
    private var ready: Boolean = false
    private var attachJob: Job? = null
    private var updateJob: Job? = null
    // Built the first time the timeline is hidden and reused on every later hide.
    private val errorBrick = lazy {
        TimelineErrorBrick(errorUi)
    }
    // Starts true to match the timeline brick that bindBricks inserts into the header slot, so a
    // first setTimelineVisible(true) returns early.
    private var timelineVisible = true

    // Each brick goes into one fixed slot of the ui; attach calls this before listeners are set on
    // the same bricks.
    private fun bindBricks() {
        ui.headerSlot.insert(timelineBrick)
        ui.footerSlot.insert(spamSuggestBrick)
        ui.inputSlot.insert(searchToolbarBrick)
        ui.pinnedSlot.insert(chatPinnedMessageBrick)
        ui.replySlot.insert(chatTranslatorBrick)
        ui.scrollSlot.insert(audioPlayerBrick)
        ui.typingSlot.insert(chatMetadataBrick)
        // The menu and sticker bricks are optional; when either is null its slot is left
        // untouched.
        telemostChatUiComponent.menuBrick()?.let { ui.menuSlot.insert(it) }
        telemostChatUiComponent.stickerBrick()?.let { ui.stickerSlot.insert(it) }
        ui.composerSlot.insert(deleteMessageBrick)
        ui.callSlot.insert(callSmallIndicationBrick)
        ui.attachSlot.insert(legacyCallIndicationBrick)
        ui.infoSlot.insert(chooseOrganizationBrick)
        ui.voiceSlot.insert(inputDispatcherBrick)
        ui.emojiSlot.insert(mentionSuggestBrick)
        ui.bannerSlot.insert(chatDndWarningBrick)
    }

    private fun bindTimelineListeners() {
        // Both taps are routed with Source.Timeline as the origin.
        timelineBrick.setClickListener(object : ChatTimelineViewController.ClickListener {
            override fun onUserClick(userId: String) {
                router.openChat(
                    ChatArguments(
                        Source.Timeline,
                        chatInfo?.chatId,
                        userId
                    )
                )
            }

            // Opens info for the tapped chat id.
            override fun onChatClick(chatId: String) {
                router.openChatInfo(
                    ChatInfoArguments(
                        Source.Timeline,
                        chatId,
                        chatInfo?.chatId
                    )
                )
            }
        })
        timelineBrick.setUserActionListener(object : ChatTimelineViewController.UserActionListener {
            override fun onCancel() {
                timelineUserActions.cancel()
            }

            override fun onInputRequired(chatId: String, ref: ServerMessageRef) {
                inputRequiredActions.perform(chatId, ref)
            }
        })

        // Closing the spam suggestion closes the whole screen through the router.
        spamSuggestBrick.setCloseListener {
            router.close()
        }

        RootViewBinder(ui.root)
        // The pinned message brick scrolls the timeline through the shared position scroller.
        chatPinnedMessageBrick.setPositionScroller(timelinePositionScroller)
    }

    // The toolbar stays hidden until showToolbar runs again, for example on the next availability
    // emission.
    fun showError(error: com.yandex.messaging.internal.net.Error) {
        hideToolbar()
        toolbarContentBrick.showError(error)
    }

    fun showCopiedToast() {
        Toast.makeText(activity, Strings.copied, Toast.LENGTH_LONG).show()
    }

    // Suspends until the user answers: the positive button resumes with true, while the negative
    // button or a cancel such as back or an outside tap resumes with false.
    suspend fun showHideChatOrChannelConfirmation(): Boolean = suspendCoroutine { cont ->
        val builder = AlertDialogBuilder(activity, ResIntegers.dialogTheme)
        builder.setMessage(Strings.hideChatOrChannelConfirmation)
        builder.setPositiveButton(Strings.hide) { cont.resume(true) }
        builder.setNegativeButton(Strings.hideCancel) { cont.resume(false) }
        builder.setOnCancelListener { cont.resume(false) }
        builder.show()
    }

    suspend fun showHidePrivateChatConfirmation(): Boolean = suspendCoroutine { cont ->
        val builder = AlertDialogBuilder(activity, ResIntegers.dialogTheme)
        builder.setMessage(Strings.hidePrivateChatConfirmation)
        // Set once the confirm button resumed, so the following dismissal does not resume again.
        var resumed = false
        // A dismissal without the confirm button counts as declining.
        builder.setOnDismissListener {
            if (!resumed) {
                cont.resume(false)
            }
        }
        // The confirm button resumes with true before the dialog is dismissed.
        builder.setPositiveButton(Strings.hide) {
            resumed = true
            cont.resume(true)
        }
        builder.show()
    }

    fun showNotAllowedToast() {
        Toast.makeText(activity, Strings.notAllowed, Toast.LENGTH_LONG).show()
    }

    // Only registers a listener on the organization chooser, and nothing runs until it reports an
    // org id. Each pick cancels any update still running before launching a new one, so only the
    // latest choice reaches a toast.
    fun updateOrganization() {
        chooseOrganizationBrick.setOrganizationListener { orgId ->
            updateJob?.cancel()
            updateJob = scope.launch {
                val result = updateOrganizationUseCase(
                    UpdateOrganizationUseCase.Params(chatRequest, orgId)
                )

                if (result is UpdateOrganizationResult.Success) {
                    Toast.makeText(
                        activity,
                        Strings.organizationUpdated,
                        Toast.LENGTH_SHORT
                    ).show()
                    // After success the user leaves this chat for the chat list, with
                    // Source.OrganizationUpdate as the origin.
                    router.openChatList(ChatListArguments(Source.OrganizationUpdate))
                } else {
                    // A UserError result fills the message with the display names of the users it
                    // carries, joined by ", ". For example, users A and B give "A, B". Any other
                    // non-success result shows the generic error text.
                    val toast = if (result is UpdateOrganizationResult.UserError) {
                        Toast.makeText(
                            activity,
                            activity.resources.getString(
                                Strings.organizationUpdateUserError,
                                result.users.joinToString(", ") { user ->
                                    user.displayName
                                }
                            ),
                            Toast.LENGTH_LONG
                        )
                    } else Toast.makeText(
                        activity,
                        Strings.organizationUpdateError,
                        Toast.LENGTH_LONG
                    )
                    toast.show()
                }
            }
        }
    }

    fun attach() {
        bindBricks()
        bindTimelineListeners()
        // Cancelling first keeps a repeated attach from running two collections at once.
        attachJob?.cancel()
        attachJob = isOrganizationUpdateAvailableUseCase(chatRequest)
            .onEach {
                // Each emission sets ready to the emitted value and shows the toolbar again,
                // undoing an earlier hideToolbar from showError.
                setReady(it)
                showToolbar()
            }
            .launchIn(scope)
        // Logs the root view as shown under the "chat" key with the request's string form.
        viewShownLogger.logShown(ui.root, "chat", chatRequest.toString())
    }

    // Not part of bindBricks; the join slot stays empty until the owner calls this.
    fun bindJoinSuggest() {
        ui.joinSlot.insert(joinSuggestBrick)
    }

    // Nulling the jobs lets a later attach or organization pick start fresh. Listeners and
    // inserted bricks stay in place.
    fun detach() {
        attachJob?.cancel()
        attachJob = null
        updateJob?.cancel()
        updateJob = null
    }

    fun isTimelineVisible() = timelineVisible

    fun isReady() = ready

    fun showToolbar() {
        // The toolbar is fetched through the provider on every call rather than held in a field.
        messengerToolbar.get().show()
    }

    fun hideToolbar() {
        messengerToolbar.get().hide()
    }

    fun setTimelineVisible(timelineVisible: Boolean) {
        // Returning on an unchanged state avoids re-inserting bricks and repeating the cancel and
        // error calls.
        if (this.timelineVisible == timelineVisible) {
            return
        }
        this.timelineVisible = timelineVisible
        if (timelineVisible) {
            ui.headerSlot.insert(timelineBrick)
            ui.headerSlot.view.show()
            ui.errorSlot.view.hide()
            // Clears the toolbar's error: the chat's name and avatar are handed to it again.
            toolbarContentBrick.subscribeChatAvatar()
        } else {
            // Reports the hide to startup timings before the views are swapped.
            StartupTimingsEvents.onTimelineHidden()
            // Hiding shows the error brick in place of the timeline, cancels pending user actions
            // and puts a PRIVACY_RESTRICTIONS error in the toolbar. Showing reverses the swap and
            // clears that error.
            ui.errorSlot.insert(errorBrick.value)
            ui.errorSlot.view.show()
            ui.headerSlot.view.hide()
            timelineUserActions.cancel()
            toolbarContentBrick.showError(com.yandex.messaging.internal.net.Error.PRIVACY_RESTRICTIONS)
        }
    }

    fun setReady(ready: Boolean) {
        this.ready = ready
    }

    fun addToolbarListener(listener: () -> Unit) {
        messengerToolbar.get().addListener(listener)
    }

    // Resumes with true only from the confirm button. The negative button's empty handler, back
    // and outside taps all just dismiss, which resumes with false.
    suspend fun showClearHistoryConfirmation() = suspendCoroutine<Boolean> { cont ->
        // Set once the confirm button resumed, so the following dismissal does not resume again.
        var resumed = false
        val builder = AlertDialogBuilder(activity, ResIntegers.dialogTheme)
        builder.setMessage(Strings.clearHistoryConfirmation)
        // A continuation can be resumed only once. Without the flag, confirming would resume with
        // true, and the dismissal that follows would resume again and throw IllegalStateException.
        builder.setOnDismissListener {
            if (!resumed) {
                cont.resume(false)
            }
        }
        builder.setPositiveButton(Strings.clearHistory) {
            resumed = true
            cont.resume(true)
        }
        builder.setNegativeButton(Strings.clearHistoryCancel) { }
        builder.show()
    }
}
