/*
 * Shows one user search result with avatar, name, a status subtitle, a status badge and an
 * optional status emoji after the name. Name and avatar come from a userObservable subscription
 * that lives from attach to detach. Status comes from a flow collected in the holder's own scope
 * between resume and pause. A feature toggle picks the status source, and both sources end in
 * onDisplayStatusChanged.
 */
package com.yandex.messaging.ui.globalsearch.recycler

import android.view.View
import android.widget.TextView
import com.yandex.bricks.BrickViewHolder
import com.yandex.messaging.R
import com.yandex.messaging.domain.statuses.GetDisplayUserStatusUseCase
import com.yandex.messaging.extension.view.setEndDrawable
import com.yandex.messaging.extension.view.setVisible
import com.yandex.messaging.internal.avatar.AvatarImageView
import com.yandex.messaging.internal.search.GlobalSearchItem
import com.yandex.messaging.user.GetUserOnlineStatusUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import unnamed.CoroutineScopes
import unnamed.DisplayUserObservable
import unnamed.DisplayUserStatus
import unnamed.EmojiDrawable
import unnamed.FeatureProvider
import unnamed.GetDisplayStatusTextUseCase
import unnamed.GlobalSearchClickListener
import unnamed.LastSeenFormatter
import unnamed.StatusesFeature
import unnamed.Subscription
import unnamed.UserDataListener
import unnamed.UserDisplayData
import unnamed.ViewLogTag
import unnamed.dp

class UserViewHolder(
    itemView: View,
    private val userObservable: DisplayUserObservable,
    private val getUserOnlineStatusUseCase: GetUserOnlineStatusUseCase,
    private val lastSeenDateFormatter: LastSeenFormatter,
    clickListener: GlobalSearchClickListener,
    private val getDisplayUserStatusUseCase: GetDisplayUserStatusUseCase,
    private val getDisplayStatusTextUseCase: GetDisplayStatusTextUseCase,
    private val statusesFeatureToggle: FeatureProvider<StatusesFeature>,
    coroutineScopes: CoroutineScopes
): BrickViewHolder<GlobalSearchItem.User, Void>(itemView), UserDataListener {

    private val avatarView: AvatarImageView = itemView.findViewById(R.id.global_search_item_avatar)!!
    private val titleView: TextView = itemView.findViewById(R.id.global_search_item_title)!!
    private val subtitleView: TextView = itemView.findViewById(R.id.global_search_item_subtitle)!!

    /**
     * Reassigned on every attach and closed on detach.
     */
    private var statusSubscription: Subscription = Subscription.NULL
    /**
     * Created once per holder; pausing cancels only its children, so later resumes can launch into
     * it again.
     */
    private val scope = CoroutineScope(coroutineScopes.createContext(false))
    init {
        // Visible at first; onDisplayStatusChanged later hides it whenever the status text is
        // blank.
        subtitleView.visibility = View.VISIBLE
        itemView.setOnClickListener {
            clickListener.onItemClicked(getKey())
        }
    }

    override fun onBrickAttach() {
        super.onBrickAttach()
        // Clears any badge left from the previously bound user until a new status arrives.
        avatarView.setStatus(DisplayUserStatus.empty())
        // The subtitle is cleared only when the holder is bound to another user
        if (getKey().userId != subtitleView.tag) {
            subtitleView.text = null
        }
        // The tag keeps the user id for the next attach; rebinding the same user keeps the old
        // subtitle until a fresh status is emitted.
        subtitleView.tag = getKey().userId

        ViewLogTag.attach(
            itemView,
            ViewLogTag("user", getKey().userId)
        )

        // The dimen id sets the avatar size, and updates come back through onUserDataChanged.
        statusSubscription = userObservable.subscribe(getKey().userId, R.dimen.avatar_size_32, this)
    }

    override fun onUserDataChanged(userData: UserDisplayData) {
        avatarView.setImageDrawable(userData.avatarDrawable)
        titleView.text = userData.displayName
    }

    override fun onBrickPause() {
        super.onBrickPause()
        // Stops the status collection started in onBrickResume, so resumes that alternate with
        // pauses never leave two collectors running.
        scope.coroutineContext.cancelChildren()
    }

    override fun onBrickResume() {
        super.onBrickResume()
        (if (statusesFeatureToggle.get().isEnabled) {
            getDisplayUserStatusUseCase
                .observe(GetDisplayUserStatusUseCase.Params(getKey().userId))
                .onEach(::onDisplayStatusChanged)
        } else {
            getUserOnlineStatusUseCase
                .observe(getKey().userId)
                .onEach { onDisplayStatusChanged(it.displayStatus) }
        }).launchIn(scope)
    }

    override fun onBrickDetach() {
        super.onBrickDetach()
        statusSubscription.close()
    }

    /**
     * Only the user id matters, so a changed name or other field keeps the same key.
     */
    override fun isSameKey(
        prevKey: GlobalSearchItem.User,
        newKey: GlobalSearchItem.User
    ) = prevKey.userId == newKey.userId


    private fun onDisplayStatusChanged(status: DisplayUserStatus) {
        avatarView.setStatus(status)
        subtitleView.text = getDisplayStatusTextUseCase.getText(status)
        // Hidden when the text is empty or only whitespace.
        subtitleView.setVisible(subtitleView.text.isNotBlank())

        titleView.setEndDrawable(
            status.userStatus
                ?.emoji
                ?.text
                ?.let {
                    // The emoji is drawn 2.dp smaller than the title text; null is passed when
                    // there is no user status, emoji or emoji text.
                    val textSize = titleView.textSize - 2.dp
                    EmojiDrawable(it, textSize)
                }
        )
    }
}
