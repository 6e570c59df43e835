/*
 * A Robolectric test wires the new-chat chooser to hand-written component builders. These return
 * real carousel and user list bricks and keep them in fields. The test selects users through the
 * list, removes one through the carousel and deselects another through the list. It then checks
 * that the carousel follows, that the create button passes the remaining ids to the creation
 * callback, and that inviting goes through InviteHelper with the chooser's source.
 */
package com.yandex.messaging.ui.usercarousel

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.yandex.alicekit.core.permissions.PermissionManager
import com.yandex.messaging.internal.entities.BusinessItem
import com.yandex.messaging.metrica.MessagingSource
import com.yandex.messaging.ui.userlist.UserListConfiguration
import com.yandex.messaging.ui.userlist.UserListWithSearchBrick
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import unnamed.ChatCreateChooserBrick
import unnamed.ChatCreateChooserConfiguration
import unnamed.ChatCreateChooserToolbarBrick
import unnamed.ChatSearchIds
import unnamed.InviteHelper
import unnamed.UserCarouselComponent
import unnamed.UserCarouselConfiguration
import unnamed.UserCarouselListener
import unnamed.UserListComponent
import unnamed.UserListListener

/** Choosing the users of a new chat: the carousel mirrors the list's selection, and create hands the chosen ones on. */
@RunWith(RobolectricTestRunner::class)
class ChatCreateChooserRulesTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    /**
     * Both are assigned only when the chooser asks a component for its brick. The test reads them
     * after the chooser is built; a read before that would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var carousel: UserCarouselBrick
    private lateinit var list: UserListWithSearchBrick
    /**
     * One entry per create callback, holding the chosen users' ids in order.
     */
    private val chosen = mutableListOf<List<String>>()
    private val invites = InviteHelper()
    private val toolbar = ChatCreateChooserToolbarBrick(activity)

    /**
     * Keeps only the listener the chooser supplies, through which the carousel reports back;
     * container, configuration and host are accepted and dropped.
     */
    private val carouselBuilder = object : UserCarouselComponent.Builder {
        private lateinit var listener: UserCarouselListener
        override fun listener(listener: UserCarouselListener) = apply { this.listener = listener }
        override fun container(container: ViewGroup) = this
        override fun configuration(configuration: UserCarouselConfiguration) = this
        override fun host(host: UserCarouselHost) = this
        override fun build() = object : UserCarouselComponent {
            override fun brick() = UserCarouselBrick(listener).also { carousel = it }
        }
    }
    /**
     * Keeps the listener and configuration for the list brick, and drops the permission manager.
     */
    private val listBuilder = object : UserListComponent.Builder {
        private lateinit var listener: UserListListener
        private lateinit var configuration: UserListConfiguration
        override fun listener(listener: UserListListener) = apply { this.listener = listener }
        override fun configuration(configuration: UserListConfiguration) = apply { this.configuration = configuration }
        override fun permissionManager(permissionManager: PermissionManager) = this
        override fun build() = object : UserListComponent {
            override fun brick() = UserListWithSearchBrick(listener, configuration).also { list = it }
        }
    }
    /**
     * The source named menu is what the invite check expects back, and the create callback records
     * each user list as ids.
     */
    private val brick = ChatCreateChooserBrick(activity, carouselBuilder, listBuilder, object : PermissionManager {}, MessagingSource("menu"), invites,
        { users -> chosen += users.map { it.id } }, { toolbar }, ChatCreateChooserConfiguration())

    @Test
    fun theCarouselMirrorsTheSelectionAndCreateHandsItOn() {
        val (a, b, c) = listOf("u1", "u2", "u3").map { BusinessItem.User(it) }
        list.selectItem(a)
        list.selectItem(b)
        list.selectItem(c)
        // Clicking u1 in the carousel unselects it, and deselecting u3 in the list drops it too,
        // leaving only u2.
        carousel.click(a)
        list.deselectItem(c)
        assertEquals(listOf("u2"), carousel.getSelectedItems().map { it.id })
        // Create hands over the current selection once, giving [[u2]].
        brick.getView().findViewById<View>(ChatSearchIds.create_chat_button)!!.performClick()
        // Invite shows one invite whose name is the chooser's source.
        list.invite()
        assertEquals(listOf(listOf("u2")), chosen)
        assertEquals(listOf("menu"), invites.shown.map { it.name })
    }
}
