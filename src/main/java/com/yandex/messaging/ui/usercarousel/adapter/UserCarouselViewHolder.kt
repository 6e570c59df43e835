/*
 * Binds one carousel entry, a BusinessItem, to an inflated item view showing a name, an avatar
 * and, for users, a status badge. Configuration is applied once at construction. On attach,
 * display data is collected and shown-tracking starts, both in brickScope. On resume, the status
 * is collected in resumeScope, whose jobs are cancelled on every pause. Item clicks go to the
 * carousel delegate, and action clicks go to the view-holder delegate and then the carousel
 * delegate. The item is read from the bound key at each use, so these handlers need a bind first.
 */
package com.yandex.messaging.ui.usercarousel.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.yandex.bricks.BrickViewHolder
import com.yandex.messaging.R
import com.yandex.messaging.domain.statuses.GetDisplayUserStatusUseCase
import com.yandex.messaging.internal.avatar.AvatarImageView
import com.yandex.messaging.internal.entities.BusinessItem
import com.yandex.messaging.internal.suspend.attachToScope
import com.yandex.messaging.ui.usercarousel.GetCarouselItemDisplayDataUseCase
import com.yandex.messaging.ui.usercarousel.UserCarouselHost
import com.yandex.messaging.ui.usercarousel.UserCarouselReporter
import com.yandex.messaging.user.GetUserOnlineStatusUseCase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import unnamed.CoroutineScopes
import unnamed.DisplayDataMode
import unnamed.DisplayUserData
import unnamed.DisplayUserStatus
import unnamed.FeatureProvider
import unnamed.StatusesFeature
import unnamed.UserCarouselConfiguration
import unnamed.UserCarouselDelegate
import unnamed.UserCarouselViewHolderDelegate
import unnamed.resolveThemeColor

class UserCarouselViewHolder(
    private val getCarouselItemDisplayDataUseCase: GetCarouselItemDisplayDataUseCase,
    private val getUserOnlineStatusUseCase: GetUserOnlineStatusUseCase,
    private val userCarouselReporter: UserCarouselReporter,
    private val host: UserCarouselHost,
    private val userCarouselDelegate: UserCarouselDelegate,
    private val userCarouselViewHolderDelegate: UserCarouselViewHolderDelegate,
    configuration: UserCarouselConfiguration,
    container: ViewGroup,
    private val getDisplayUserStatusUseCase: GetDisplayUserStatusUseCase,
    private val statusesFeatureToggle: FeatureProvider<StatusesFeature>,
    coroutineScopes: CoroutineScopes
) : BrickViewHolder<UserCarouselViewHolder.UserCarouselData, Unit>(
    LayoutInflater.from(container.context).inflate(R.layout.user_carousel_item, container, false)
) {

    /**
     * Overrides the generated toString so that the text uses the name UserCarouselViewHolderData.
     */
    data class UserCarouselData(val item: BusinessItem) {
        override fun toString(): String = "UserCarouselViewHolderData(item=$item)"
    }

    private val avatarView: AvatarImageView = itemView.findViewById(R.id.user_carousel_avatar)!!
    private val titleView: TextView = itemView.findViewById(R.id.user_carousel_name)!!
    private val actionView: View = itemView.findViewById(R.id.user_carousel_action)!!

    // Scope of the status subscriptions, cleared on every pause
    private val resumeScope = CoroutineScope(coroutineScopes.mainContext(false))

    init {
        // Handlers are set once, but each reads item when clicked, so after a rebind they act on
        // the new item.
        itemView.setOnClickListener(::onItemClick)
        if (configuration.isActionButtonVisible) {
            actionView.visibility = View.VISIBLE
            actionView.setOnClickListener(::onActionClick)
        } else {
            // GONE, not INVISIBLE, so a hidden action button takes no layout space.
            actionView.visibility = View.GONE
        }
        titleView.setLines(configuration.titleLines)
        titleView.setTextColor(itemView.context.resolveThemeColor(configuration.titleColorAttr))
    }

    private fun onItemClick(view: View) {
        userCarouselDelegate.onItemClick(item)
    }

    private fun onActionClick(view: View) {
        // In UserCarouselAdapter this first delegate removes the item from the list, and it runs
        // before the carousel delegate is told.
        userCarouselViewHolderDelegate.onActionClick(item)
        userCarouselDelegate.onActionClick(item)
    }

    override fun onBrickAttach() {
        super.onBrickAttach()
        // Clearing the badge first keeps a reused view from showing the previous item's status
        // until the resume subscription emits.
        avatarView.showStatus(DisplayUserStatus.empty())
        getCarouselItemDisplayDataUseCase.observe(
            GetCarouselItemDisplayDataUseCase.Params(
                item,
                DisplayDataMode.CAROUSEL
            )
        ).onEach(::onUserDataAvailable).launchIn(brickScope)

        // Copied to a local because item is a getter, which cannot be smart-cast to
        // BusinessItem.User.
        val currentItem = item
        if (currentItem is BusinessItem.User) {
            // Only user items are tracked, and the tracking is tied to brickScope, so it ends with
            // that scope.
            userCarouselReporter.trackShown(itemView, N(), currentItem.userGuid, host)
                .attachToScope(brickScope)
        }
    }

    override fun onBrickPause() {
        super.onBrickPause()
        // cancelChildren stops the status collectors but leaves the scope's job active, so the
        // next resume can launch into the same scope again.
        resumeScope.coroutineContext.cancelChildren()
    }

    override fun onBrickResume() {
        super.onBrickResume()
        val currentItem = item
        if (currentItem is BusinessItem.User) {
            // The toggle is read on every resume, so a change takes effect at the next resume. The
            // disabled branch uses only the status field of the online-status result.
            if (statusesFeatureToggle.get().isEnabled) {
                getDisplayUserStatusUseCase
                    .observe(GetDisplayUserStatusUseCase.Params(currentItem.userGuid, true))
                    .onEach(::onFullStatusChanged)
                    .launchIn(resumeScope)
            } else {
                getUserOnlineStatusUseCase.observe(currentItem.userGuid)
                    .onEach { onFullStatusChanged(it.status) }
                    .launchIn(resumeScope)
            }
        }
    }

    override fun isSameKey(
        prevKey: UserCarouselData,
        newKey: UserCarouselData
    ): Boolean {
        // Two keys count as the same when their items are equal.
        return prevKey.item == newKey.item
    }

    private fun onUserDataAvailable(data: DisplayUserData) {
        titleView.text = data.displayName
        avatarView.setImageDrawable(data.avatarDrawable)
    }

    private fun onFullStatusChanged(status: DisplayUserStatus) {
        avatarView.showStatus(status)
    }

    private val item: BusinessItem
        get() = with(key) { item }
}
