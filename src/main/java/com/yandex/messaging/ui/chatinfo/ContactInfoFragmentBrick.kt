/*
 * Builds the contact info screen for a one-to-one chat and keeps it in step with several
 * asynchronous sources. The constructor receives the UI and its collaborators; on attach, setupUi
 * wires click handlers, then display-user, restriction and status streams are subscribed on
 * brickScope and the view model is bound with ContactInfoListener. Each callback stores its piece
 * of state in mutable fields (displayName, statusText, isSelf, restricted, userInfo, orgId) and
 * calls a refresh method that recomputes visibility or the title from all of them together, so the
 * order in which the sources report does not matter. Detach releases the view model binding.
 */
package com.yandex.messaging.ui.chatinfo

import android.app.Activity
import android.net.Uri
import android.text.SpannableString
import android.text.Spanned
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.yandex.dsl.views.onClick
import com.yandex.messaging.MessengerEnvironment
import com.yandex.messaging.core.net.entities.Metadata
import com.yandex.messaging.core.net.entities.PersonalUserData
import com.yandex.messaging.core.net.entities.UserGap
import com.yandex.messaging.domain.MetadataInteractor
import com.yandex.messaging.domain.statuses.GetDisplayUserStatusUseCase
import com.yandex.messaging.domain.statuses.StatusAvailability
import com.yandex.messaging.extension.view.invisible
import com.yandex.messaging.internal.ChatInfo
import com.yandex.messaging.internal.suspend.attachToScope
import com.yandex.messaging.internal.team.gaps.CalcCurrentUserWorkflowUseCase
import com.yandex.messaging.metrica.Source
import com.yandex.messaging.ui.settings.EmployeeInfoBrick
import com.yandex.messaging.ui.statuses.UserStatusViewData
import com.yandex.messaging.ui.threadlist.PashalkaController
import com.yandex.messaging.ui.timeline.ChatOpenArguments
import com.yandex.messaging.user.GetUserOnlineStatusUseCase

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import unnamed.ActionSheet
import unnamed.AlertDialogBuilder
import unnamed.AttrRes
import unnamed.BaseBrick
import unnamed.ChangeRoleMenuIds
import unnamed.ChatArguments
import unnamed.ChatIds
import unnamed.ColorRes
import unnamed.ColorUtils
import unnamed.DensityUtils
import unnamed.DisplayUserObservable
import unnamed.DisplayUserStatus
import unnamed.EmojiDrawable
import unnamed.FeatureProvider
import unnamed.GapsAdapter
import unnamed.IntentProvider
import unnamed.LastSeenFormatter
import unnamed.MessengerUriHandler
import unnamed.ObserveMode
import unnamed.OnlineStatus
import unnamed.ResIntegers
import unnamed.RestrictionsSource
import unnamed.Router
import unnamed.StarredListArguments
import unnamed.StatusesFeature
import unnamed.TextViewUtils
import unnamed.UserDisplayData
import unnamed.UserInfo
import unnamed.ViewShownLogger

internal class ContactInfoFragmentBrick(
    override val ui: ContactInfoFragmentUi,
    private val activity: Activity,
    private val arguments: ChatArguments,
    private val router: Router,
    private val displayUserObservable: DisplayUserObservable,
    private val contactInfoViewModel: ContactInfoViewModel,
    private val viewShownLogger: ViewShownLogger,
    private val messengerEnvironment: MessengerEnvironment,
    private val restrictionsObservable: RestrictionsSource,
    private val lastSeenDateFormatter: LastSeenFormatter,
    private val calcCurrentUserWorkflowUseCase: CalcCurrentUserWorkflowUseCase,
    private val metadataInteractor: MetadataInteractor,
    private val messengerUriHandler: MessengerUriHandler,
    private val returnIntentProvider: IntentProvider,
    private val employeeInfoBrick: EmployeeInfoBrick,
    private val pashalkaController: PashalkaController,
    private val statusesFeatureToggle: FeatureProvider<StatusesFeature>,
    private val getDisplayUserStatusUseCase: GetDisplayUserStatusUseCase,
    private val getUserOnlineStatusUseCase: GetUserOnlineStatusUseCase
) : BaseBrick<ContactInfoFragmentUi>() {
    private val resources by lazy {
        ui.getRoot().resources
    }
    // The contact is the user the arguments name (their chatId is the chat it was opened from, if any).
    private val chatId = arguments.userId

    /**
     * Written by onUserDataAvailable and read by updateTitle, which also reads statusText from the
     * status stream; either update redraws the title from both.
     */
    private var displayName: String? = null
    private var statusText: String? = null
    private var isSelf: Boolean = false
    private var restricted: Boolean = false
    /**
     * Filled by showUser; isSelf, userInfo, orgId and restricted are only read together by
     * updateVisibility and updateStatusVisibility, which recompute from the latest values.
     */
    private var userInfo: UserInfo? = null
    private var orgId: Long? = null

    override fun onBrickAttach() {
        super.onBrickAttach()

        setupUi()

        viewShownLogger.logViewShown(ui.getRoot(), "contactinfo", chatId)

        // Both subscriptions are tied to brickScope so they end with the brick instead of being
        // disposed by hand in onBrickDetach.
        val displayUserDisposable = displayUserObservable.subscribe(chatId, ObserveMode.contactAvatar) {
            onUserDataAvailable(it)
        }
        displayUserDisposable.attachToScope(brickScope)

        val restrictionDisposable = restrictionsObservable.subscribe(chatId) { key, isRestricted ->
            onRestrictionsChanged(key, isRestricted)
        }
        restrictionDisposable.attachToScope(brickScope)

        // With statuses enabled the status line under the name is shown, so the online-status line
        // gets a 4dp top margin; otherwise the status line is hidden and the margin is set to 0,
        // and only the plain online status stream is collected.
        if (statusesFeatureToggle.get().isEnabled) {
            val params = ui.onlineStatus.layoutParams as LinearLayout.LayoutParams
            params.setMargins(
                params.leftMargin,
                DensityUtils.dp(4),
                params.rightMargin,
                params.bottomMargin
            )
            ui.onlineStatus.layoutParams = params

            // Each DisplayUserStatus carries both the online status and the user status, so
            // onStatusChanged updates both lines from one emission.
            getDisplayUserStatusUseCase.execute(GetDisplayUserStatusUseCase.Params(chatId))
                .onEach { status -> onStatusChanged(status) }
                .launchIn(brickScope)
        } else {
            ui.statusInfo.visibility = View.GONE
            val params = ui.onlineStatus.layoutParams as LinearLayout.LayoutParams
            params.setMargins(
                params.leftMargin,
                DensityUtils.dp(0),
                params.rightMargin,
                params.bottomMargin
            )
            ui.onlineStatus.layoutParams = params

            getUserOnlineStatusUseCase.execute(chatId)
                .onEach { status -> updateOnlineStatus(status) }
                .launchIn(brickScope)
        }

        // Binding happens after setupUi, so the button handlers exist before the view model starts
        // calling the listener.
        contactInfoViewModel.bindView(brickScope, ContactInfoListener(), chatId)

        ui.brickSlot.insertBrick(employeeInfoBrick)

        // userInfo may still be null at this point, giving a null nickname; showUser binds the
        // avatar again once the user arrives.
        pashalkaController.bindAvatar(ui.avatar, chatId, userInfo?.nickname)
    }

    /**
     * Only the view model binding is released here; the flows and subscriptions end with
     * brickScope.
     */
    override fun onBrickDetach() {
        super.onBrickDetach()
        contactInfoViewModel.clearBinding()
        contactInfoViewModel.releaseUserScope()
    }

    /**
     * Receives view model callbacks and writes them into the brick's fields before refreshing the
     * affected views.
     */
    private inner class ContactInfoListener : ContactInfoViewModel.ContactInfoView {
        /**
         * A contact id is stored as orgId; a value other than PERSONAL_ORG_ID hides both the
         * report and block actions.
         */
        override fun showContactId(contactId: Long) {
            orgId = contactId
            updateStatusVisibility()
            updateVisibility()
        }

        override fun showUser(user: UserInfo, self: Boolean) {
            // The edit action is hidden when there is no contact data but is never made visible
            // again here.
            if (user.contactData == null) {
                ui.editContact.visibility = View.GONE
            }
            pashalkaController.bindAvatar(ui.avatar, chatId, user.nickname)
            isSelf = self
            userInfo = user
            updateStatusVisibility()
            updateVisibility()
        }

        override fun showGaps(gaps: MutableList<UserGap>) {
            ui.list.visibility = if (gaps.isEmpty()) View.GONE else View.VISIBLE
            (ui.list.adapter as? GapsAdapter)?.setGaps(gaps)

            // The avatar border is recolored only when a current workflow can be derived from the
            // gaps; with no workflow the existing border stays.
            val workflow = calcCurrentUserWorkflowUseCase.calculate(gaps)
            workflow ?: return

            ui.avatar.setBorderColor(ColorUtils.getColor(activity, workflow.color))
        }

        override fun showCallAvailability(enabled: Boolean) {
            setButtonsEnabled(enabled)
        }

        /**
         * Each ChatInfo rewires the media, mute and starred views, so their click handlers always
         * capture the latest chat id.
         */
        override fun showChatInfo(chatInfo: ChatInfo) {
            initMediaBrowser(chatInfo)
            updateMuteSwitch(chatInfo)
            updateActionView(chatInfo)
        }
    }

    private fun setupUi() {
        ui.writeMessage.onClick {
            contactInfoViewModel.openTimeline()
        }

        // Calls stay disabled until the view model reports availability through
        // showCallAvailability.
        ui.audioCall.isEnabled = false
        ui.videoCall.isEnabled = false

        ui.editContact.onClick { contactInfoViewModel.editContact() }

        ui.showNotifications.setOnCheckedChangeListener { _, isChecked -> contactInfoViewModel.setFavorite(isChecked) }

        if (messengerEnvironment.supportsUserBlocking()) {
            // Opening from a user profile observes user metadata, any other source observes the
            // chat metadata.
            val metadata = if (arguments.source == Source.UserProfile) {
                metadataInteractor.observeUserMetadata(chatId)
            } else {
                metadataInteractor.observeMetadata(chatId)
            }

            // The report click handler is replaced on every metadata emission, so a click always
            // uses the most recent metadata.
            metadata
                .onEach { metadata ->
                    ui.report.onClick {
                        handleMetadata(metadata)
                    }
                }
                .launchIn(brickScope)

            ui.blockContact.onClick { showBlockConfirmation() }
        }
        ui.audioCall.onClick {
            contactInfoViewModel.startAudioCall()
        }

        ui.videoCall.onClick {
            contactInfoViewModel.startVideoCall()
        }

        ui.avatar.onClick {
            contactInfoViewModel.openAvatarPreview(ui.avatar)
        }

        ui.toolbar.setNavigationOnClickListener {
            onBackClicked()
        }

        ui.findInHistory.onClick { openTimeline() }

        ui.starsList.visibility = View.GONE

        applyTextStyles()
    }

    private fun applyTextStyles() {
        applyTextStyle(ui.showNotifications, ColorRes.notifications)
        applyTextStyle(ui.commonFiles, ColorRes.files)
        applyTextStyle(ui.mediaBrowser, ColorRes.files)
        applyTextStyle(ui.editContact, ColorRes.edit)
        applyTextStyle(ui.shareContact, ColorRes.share)
        applyTextStyle(ui.starsList, ColorRes.starred)
        TextViewUtils.setIcon(ui.report, ColorRes.report)
        TextViewUtils.setIcon(ui.blockContact, ColorRes.block)
    }

    private fun applyTextStyle(view: TextView, icon: Int) {
        TextViewUtils.setTintedIcon(view, icon, AttrRes.iconTint)
    }

    private fun setButtonsEnabled(enabled: Boolean) {
        ui.audioCall.isEnabled = enabled
        ui.videoCall.isEnabled = enabled
    }

    private fun updateMuteSwitch(chatInfo: ChatInfo) {
        val view = ui.showNotifications
        // The listener is detached before isChecked is set so this programmatic change does not
        // call setFavorite; the switch shows checked when the chat is not muted.
        if (chatInfo.isMuteUnavailable) {
            view.visibility = View.GONE
            view.setOnCheckedChangeListener(null)
        } else {
            view.visibility = View.VISIBLE
            view.setOnCheckedChangeListener(null)
            view.isChecked = !chatInfo.mute
            view.setOnCheckedChangeListener { _, isChecked ->
                contactInfoViewModel.setFavorite(isChecked)
            }
        }
    }

    private fun initMediaBrowser(chatInfo: ChatInfo) {
        // The view is made invisible yet still gets a click handler for opening forward with this
        // chat's id.
        ui.mediaBrowser.invisible()
        ui.mediaBrowser.onClick {
            contactInfoViewModel.openForward(Source.ContactInfo, chatInfo.chatId)
        }
    }

    private fun updateActionView(chatInfo: ChatInfo) {
        // The starred list, hidden in setupUi, becomes visible only once chat info has arrived.
        val view = ui.starsList
        view.setOnClickListener {
            router.openStarredList(StarredListArguments(Source.ContactInfo, chatInfo.chatId))
        }
        view.visibility = View.VISIBLE
    }

    private fun showBlockConfirmation() {
        AlertDialogBuilder(activity, ResIntegers.dialogTheme).run {
            setTitle(ChangeRoleMenuIds.blockTitle)
            setMessage(ChangeRoleMenuIds.blockMessage)
            setPositiveButton(ChangeRoleMenuIds.blockConfirm) { contactInfoViewModel.blockUser() }
            setNegativeButton(ChangeRoleMenuIds.blockCancel) { }
            show()
        }
    }

    private fun openTimeline() {
        // Opens this user's chat with search enabled, using ChatIds.forUser rather than the raw
        // chat id.
        router.openChat(
            ChatOpenArguments(
                source = Source.ContactInfo,
                chatRequest = ChatIds.forUser(chatId),
                openSearch = true
            )
        )
    }

    /**
     * Takes the first complain action whose parsed URI the handler accepts; when metadata is null,
     * has no actions, or every handle call returns false, url is null and the action sheet is
     * shown.
     */
    private fun handleMetadata(metadata: Metadata?) {
        val url = metadata?.complainAction
            ?.firstOrNull {
                val uri = Uri.parse(it)
                messengerUriHandler.handle(uri, returnIntentProvider.get())
            }

        // No complain action could be handled, so the menu is shown instead.
        url ?: showContextMenu()
    }

    private fun showContextMenu() {
        ActionSheet.Builder(activity)
            .addAction(ChangeRoleMenuIds.menuFiles) { onRestrictedActionThree() }
            .addSecondaryAction(ChangeRoleMenuIds.menuMembers) { onRestrictedActionTwo() }
            .addDestructiveAction(ChangeRoleMenuIds.menuMedia, false) { onRestrictedActionOne() }
            .setCancelText(ChangeRoleMenuIds.menuCancel).build()
            .show()
    }

    /**
     * The key is not used; only the restricted flag is stored before visibility is recomputed.
     */
    private fun onRestrictionsChanged(key: String, isRestricted: Boolean) {
        restricted = isRestricted
        updateVisibility()
    }

    private fun onRestrictedActionOne() {
        contactInfoViewModel.openMedia()
    }

    private fun onRestrictedActionTwo() {
        contactInfoViewModel.openMembers()
    }

    private fun onRestrictedActionThree() {
        contactInfoViewModel.openFiles()
    }

    private fun onBackClicked() {
        router.goBack()
    }

    /**
     * Without user blocking support the write and block buttons keep their layout state; otherwise
     * write is hidden when restricted, and block also needs isActionAvailable.
     */
    private fun updateVisibility() {
        if (!messengerEnvironment.supportsUserBlocking()) return

        ui.writeMessage.visibility = if (restricted) View.GONE else View.VISIBLE
        ui.blockContact.visibility = if (restricted || !isActionAvailable(userInfo, isSelf, orgId)) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    /**
     * Self and non-personal organizations always deny; with no user known yet the action is
     * allowed, and a known user is denied only when both hasRestrictions and isProtected are true.
     */
    private fun isActionAvailable(userInfo: UserInfo?, self: Boolean, orgId: Long?): Boolean {
        return when {
            self -> false
            (orgId != null && orgId != PersonalUserData.Organization.PERSONAL_ORG_ID) -> false
            else -> userInfo?.let { !it.hasRestrictions || !it.isProtected } ?: true
        }
    }

    private fun updateStatusVisibility() {
        ui.report.visibility = if (isStatusVisible(isSelf, orgId)) View.VISIBLE else View.GONE
    }

    /**
     * Same self and organization rules as isActionAvailable, but without the user restriction
     * check, and false whenever blocking is unsupported.
     */
    private fun isStatusVisible(self: Boolean, orgId: Long?): Boolean {

        if (!messengerEnvironment.supportsUserBlocking()) return false

        if (self) return false
        if (orgId != null && orgId != PersonalUserData.Organization.PERSONAL_ORG_ID) return false
        return true
    }

    private fun onStatusChanged(status: DisplayUserStatus) {
        updateOnlineStatus(status.onlineStatus)
        val displayedStatus = status.userStatus
        statusText = displayedStatus?.emoji?.value
        // The status line is hidden only for an online user with Default availability and no
        // emoji; an offline user, another availability, or an emoji keeps it visible.
        val hideStatus = status.onlineStatus.isOnline && displayedStatus?.availability == StatusAvailability.Default && displayedStatus.emoji == null
        ui.statusInfo.visibility = if (hideStatus) View.GONE else View.VISIBLE
        ui.statusInfo.text = UserStatusViewData.getStatusText(
            resources,
            displayedStatus,
            ChangeRoleMenuIds.noStatus
        )
        updateTitle()
        ui.avatar.setDisplayStatus(status)
    }

    /**
     * lastSeenMs is formatted for the online-status line, and the avatar gets its own status entry
     * from the same value.
     */
    private fun updateOnlineStatus(status: OnlineStatus) {
        val statusText = lastSeenDateFormatter.format(activity, status.lastSeenMs)
        ui.avatar.setOnlineStatus(status.toStatusEntry())
        ui.onlineStatus.text = statusText
    }

    private fun onUserDataAvailable(userData: UserDisplayData) {
        displayName = userData.name
        updateTitle()
        ui.avatar.setImageDrawable(userData.avatarDrawable)
    }

    /**
     * With an emoji, the name is drawn with an emoji image after it, sized 4dp below the name
     * text; without one, the plain name is shown.
     */
    private fun updateTitle() {
        val spanned = statusText?.let {
            // For example, a 20px name text on a 2x density screen gives 20 - 8 = 12px for the
            // emoji.
            val textSize = ui.contactName.getTextSize() - DensityUtils.dp(4)
            createEmojiSpan("$displayName ", it, textSize)
        }

        ui.contactName.text = spanned ?: displayName
    }

    /**
     * A space is appended and the ImageSpan covers only that last character, so for text "Ann "
     * the result is "Ann  " with length 5 and the emoji drawn over index 4 to 5.
     */
    private fun createEmojiSpan(text: String, emoji: String, textSize: Float): SpannableString {
        val drawable = EmojiDrawable(emoji, textSize)
        return SpannableString("$text ").apply {
            setSpan(ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BASELINE), length - 1, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
    }
}
