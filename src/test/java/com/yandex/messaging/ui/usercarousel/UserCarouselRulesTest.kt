/*
 * A Robolectric test builds the carousel adapter with a view-holder factory. The factory's holders
 * report clicks to a recording screen delegate and run on main-looper scopes. The test binds the
 * middle of three users, clicks the row's remove action and then the row itself. It then checks
 * both the adapter's remaining list and the order in which the screen was told.
 */
package com.yandex.messaging.ui.usercarousel

import android.app.Activity
import android.view.ViewGroup
import android.widget.FrameLayout
import com.yandex.messaging.R
import com.yandex.messaging.domain.statuses.GetDisplayUserStatusUseCase
import com.yandex.messaging.internal.entities.BusinessItem
import com.yandex.messaging.ui.usercarousel.adapter.UserCarouselAdapter
import com.yandex.messaging.ui.usercarousel.adapter.UserCarouselViewHolder
import com.yandex.messaging.ui.usercarousel.adapter.UserCarouselViewHolderFactory
import com.yandex.messaging.user.GetUserOnlineStatusUseCase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import unnamed.CoroutineDispatchers
import unnamed.CoroutineScopes
import unnamed.StatusesFeature
import unnamed.UserCarouselConfiguration
import unnamed.UserCarouselDelegate
import unnamed.UserCarouselViewHolderDelegate

/** The chosen users' carousel: a row's remove action takes its user out of the list, then tells the screen. */
@RunWith(RobolectricTestRunner::class)
class UserCarouselRulesTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    /**
     * Each click callback appends a line naming its kind and the item's id.
     */
    private val told = mutableListOf<String>()
    private val screen = object : UserCarouselDelegate {
        override fun onItemClick(item: BusinessItem) { told += "open ${item.id}" }
        override fun onActionClick(item: BusinessItem) { told += "removed ${item.id}" }
    }
    /**
     * Both dispatchers run on the activity's main looper.
     */
    private val scopes = CoroutineScopes(CoroutineDispatchers(activity.mainLooper, activity.mainLooper))

    /**
     * Inner, so that it can reach the activity, screen and scopes. The adapter sets the container
     * and its own holder delegate before build. That delegate is separate from the screen, which
     * goes in as its own argument.
     */
    private inner class Builder : UserCarouselViewHolderFactory.Builder {
        private lateinit var container: ViewGroup
        private lateinit var delegate: UserCarouselViewHolderDelegate
        override fun setContainer(container: ViewGroup) = apply { this.container = container }
        override fun setDelegate(userCarouselViewHolderDelegate: UserCarouselViewHolderDelegate) = apply { delegate = userCarouselViewHolderDelegate }
        override fun build() = object : UserCarouselViewHolderFactory {
            override fun createViewHolder() = UserCarouselViewHolder(GetCarouselItemDisplayDataUseCase(), GetUserOnlineStatusUseCase(),
                UserCarouselReporter(), object : UserCarouselHost {}, screen, delegate, UserCarouselConfiguration(true, 1, 0), container,
                GetDisplayUserStatusUseCase(), { StatusesFeature(false) }, scopes)
        }
    }

    @Test
    fun theRemoveActionTakesTheUserOutAndTellsTheScreen() {
        // The lambda hands out a new Builder each time the adapter asks for one.
        val adapter = UserCarouselAdapter { Builder() }
        adapter.setUsers(arrayOf("u1", "u2", "u3"))
        val row = adapter.onCreateViewHolder(FrameLayout(activity), 0)
        // Position 1 binds u2.
        adapter.onBindViewHolder(row, 1)
        row.itemView.findViewById<android.view.View>(R.id.user_carousel_action)!!.performClick()
        // After the removal the row still holds u2, so its own click opens u2.
        row.itemView.performClick()
        // u2 is gone and the others keep their order; the screen hears of the removal before the
        // open.
        assertEquals(listOf("u1", "u3"), adapter.itemList.map { it.id })
        assertEquals(listOf("removed u2", "open u2"), told)
    }
}
