/*
 * Renders the profile header: avatar, name, personal status text, an authorization banner and a
 * progress bar. On attach the whole view is hidden if the profile feature is off. Otherwise
 * authorization events switch between progress, banner and name group, display-user updates fill
 * the avatar and the cached name, and the optional status flow fills the status text. The
 * invalidateUser flag can come from the arguments, from saved state, or from opening the website
 * editor. onBrickResume consumes it with a single reloadUser call. Click actions go to an optional
 * PersonalNameListener.
 */
package com.yandex.messaging.ui.settings

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.yandex.bricks.Brick
import com.yandex.messaging.MessengerEnvironment
import com.yandex.messaging.domain.statuses.GetCurrentPersonalStatusUseCase
import com.yandex.messaging.domain.statuses.UserStatus
import com.yandex.messaging.domain.statusFlow
import com.yandex.messaging.extension.view.setTextOrGone
import com.yandex.messaging.internal.actions.Actions
import com.yandex.messaging.internal.auth.AuthorizationObservable
import com.yandex.messaging.internal.avatar.AvatarImageView
import com.yandex.messaging.internal.suspend.attachToScope
import com.yandex.messaging.ui.statuses.UserStatusViewData
import com.yandex.messaging.ui.threadlist.PashalkaController
import com.yandex.messaging.views.AppCompatEmojiTextView
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import unnamed.AuthorizationListener
import unnamed.BrickArguments
import unnamed.ChangeRoleMenuIds
import unnamed.ChatSearchIds
import unnamed.ChatSearchLayout
import unnamed.Dimens
import unnamed.DisplayUserListener
import unnamed.DisplayUserObservable
import unnamed.DisplayUserStatus
import unnamed.FeatureProvider
import unnamed.Features
import unnamed.OnlineStatus
import unnamed.StatusesFeatureToggle
import unnamed.UserDisplayData
import unnamed.dp

internal class PersonalNameBrick(
    activity: Activity,
    private val features: Features,
    private val statusesFeatureToggle: FeatureProvider<StatusesFeatureToggle>,
    private val messengerEnvironment: MessengerEnvironment,
    private val authorizationObservable: AuthorizationObservable,
    private val displayUserObservable: DisplayUserObservable,
    private val getCurrentPersonalStatusUseCase: GetCurrentPersonalStatusUseCase,
    private val actions: Actions,
    private val pashalkaController: PashalkaController,
    arguments: BrickArguments
) : Brick(), DisplayUserListener {

    /**
     * Assigned by the host; while it is null, clicks on the banner and the edit buttons do
     * nothing.
     */
    var listener: PersonalNameListener? = null
    /**
     * Cached so showUserName can put the name back after the banner or progress state has hidden
     * it.
     */
    private var lastName: String? = null
    /**
     * While true, display-user updates only cache the name and leave the text view alone.
     */
    private var authBannerShown = false
    private var invalidateUser = arguments.isInvalidateUser

    private val container = inflate(activity, ChatSearchLayout.msg_b_profile_name)
    private val avatarView = container.findViewById<AvatarImageView>(ChatSearchIds.messaging_profile_name_avatar)!!
    private val statusTextView =
        container.findViewById<AppCompatEmojiTextView>(ChatSearchIds.messaging_profile_status_text)!!
    private val nameTextView = container.findViewById<TextView>(ChatSearchIds.messaging_profile_name_text)!!
    private val progressBar = container.findViewById<ProgressBar>(ChatSearchIds.messaging_profile_progress)!!
    private val group = container.findViewById<Group>(ChatSearchIds.messaging_profile_group)!!
    private val authBanner = container.findViewById<View>(ChatSearchIds.messaging_profile_auth_banner)!!

    /**
     * Click handlers and banner texts are set once here; a repeated attach does not rebind them.
     */
    init {
        authBanner.setOnClickListener { requestAuth() }

        container.findViewById<TextView>(ChatSearchIds.auth_banner_title)!!.setText(ChangeRoleMenuIds.auth_banner_title)
        container.findViewById<TextView>(ChatSearchIds.auth_banner_subtitle)!!.setText(ChangeRoleMenuIds.auth_banner_subtitle)
        container.findViewById<View>(ChatSearchIds.name_edit_button)!!.setOnClickListener { requestNameEdit() }
        container.findViewById<View>(ChatSearchIds.website_edit_button)!!
            .setOnClickListener { requestWebsiteEdit() }
        pashalkaController.bindAvatar(avatarView)
    }

    public override fun getView(): View = container

    override fun onDisplayUserChanged(userData: UserDisplayData) {
        avatarView.setImageDrawable(userData.avatar())
        lastName = userData.name()
        // Avoids writing the name while the auth banner is up; showUserName applies the cached
        // value later.
        if (!authBannerShown) {
            nameTextView.text = lastName
        }
    }

    override fun onBrickAttach(savedState: Bundle?) {
        super.onBrickAttach(savedState)
        // OR-combined, so a true value from the arguments or an earlier click is never cleared by
        // saved state; e.g. arguments false and saved true gives true, and a null bundle
        // contributes false.
        invalidateUser = invalidateUser || savedState?.getBoolean(INVALIDATE_USER_KEY, false) ?: false
        if (!features.isProfileEnabled()) {
            container.visibility = View.GONE
            // Returning early registers no observers, so none of the auth, user or status updates
            // reach this view.
            return
        }
        container.visibility = View.VISIBLE
        authorizationObservable.observe(object : AuthorizationListener {

            override fun onLoadingStarted() {
                showProgress()
                // Loading, unauthorized and reloading events clear the pending flag, so
                // onBrickResume will not request a further reload; the authorized events leave it
                // as it is.
                invalidateUser = false
            }

            override fun onUnauthorized() {
                showAuthBanner()
                invalidateUser = false
            }

            override fun onAuthorized() {
                showUserName()
            }

            override fun onReloading() {
                showProgress()
                invalidateUser = false
            }

            override fun onReauthorized() {
                showUserName()
            }

        }).attachToScope(brickScope)
        // Both observations are attached to brickScope, so their lifetime follows the brick's
        // scope.
        displayUserObservable.observe(Dimens.avatar_size_48, this)
            .attachToScope(brickScope)
        statusTextView.visibility =
            if (statusesFeatureToggle.get().isEnabled()) View.VISIBLE else View.GONE
        if (statusesFeatureToggle.get().isEnabled()) {
            // Collected only when the toggle is on, matching the status text visibility set just
            // above.
            getCurrentPersonalStatusUseCase.statusFlow()
                .onEach(::onUserStatusChanged)
                .launchIn(brickScope)
        }
    }

    private fun onUserStatusChanged(status: UserStatus?) {
        // Null when either the status or its name is missing; the result goes to nameTextView,
        // separately from the lastName cache.
        val name = status?.name?.text()
        setTextOrGone(nameTextView, name, 4.dp)
        // The avatar badge is built from the current status together with a fixed OnlineStatus
        // value.
        avatarView.bindStatus(DisplayUserStatus(status, OnlineStatus(true, 0L)))
        val statusText = UserStatusViewData.getStatusText(statusTextView.resources,
            status,
            ChangeRoleMenuIds.status_placeholder)
        statusTextView.text = statusText
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The key is written only when true; a missing key reads back as false in onBrickAttach.
        if (invalidateUser) {
            outState.putBoolean(INVALIDATE_USER_KEY, true)
        }
    }

    private fun requestAuth() {
        listener?.openAuth()
    }

    private fun requestWebsiteEdit() {
        // Without a listener the method returns before setting the flag, so no reload is
        // scheduled.
        val editListener = listener ?: return
        // Set before leaving for the editor, so the user is reloaded in onBrickResume on return,
        // even if the state was saved and restored in between.
        invalidateUser = true
        val uri = Uri.parse(messengerEnvironment.editUserWebsite())
        editListener.openWebsiteEditor(uri)
    }

    private fun requestNameEdit() {
        listener?.openNameEditor()
    }

    private fun showAuthBanner() {
        authBannerShown = true
        progressBar.visibility = View.GONE
        authBanner.visibility = View.VISIBLE
        group.visibility = View.GONE
    }

    private fun showUserName() {
        authBannerShown = false
        authBanner.visibility = View.GONE
        progressBar.visibility = View.GONE
        group.visibility = View.VISIBLE
        nameTextView.text = lastName
    }

    private fun showProgress() {
        authBannerShown = false
        // INVISIBLE, unlike GONE in the other two states, keeps the banner's layout space while
        // progress shows.
        authBanner.visibility = View.INVISIBLE
        progressBar.visibility = View.VISIBLE
        group.visibility = View.GONE
    }

    override fun onBrickResume() {
        super.onBrickResume()
        if (invalidateUser) {
            // Cleared before the call, so each set of the flag causes only one reload.
            invalidateUser = false
            actions.reloadUser()
        }
    }

    /**
     * Implemented by the host that handles navigation; the website editor gets a Uri parsed from
     * the environment's edit address.
     */
    interface PersonalNameListener {

        fun openAuth()

        fun openNameEditor()

        fun openWebsiteEditor(uri: Uri)
    }

    companion object {
        private const val INVALIDATE_USER_KEY = "invalidate_user"
    }

}
