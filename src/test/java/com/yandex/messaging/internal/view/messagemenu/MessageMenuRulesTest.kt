/*
 * Checks the message menu brick on its own. Its items come from a binder that sets them through a
 * view contract when the brick is shown, and the subscription it returns is closed when the brick
 * leaves the screen. A click runs the item's action and asks the listener to close. The reactions
 * chooser needs reactions turned on in the backend config and then shows or hides as the chat's
 * react right changes.
 */
package com.yandex.messaging.internal.view.messagemenu

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.yandex.bricks.BrickSlotView
import com.yandex.messaging.ExistingChatRequest
import com.yandex.messaging.internal.ChatInfo
import com.yandex.messaging.internal.GetChatInfoUseCase
import com.yandex.messaging.internal.ServerMessageRef
import com.yandex.messaging.internal.backendconfig.BackendConfigBridge
import com.yandex.messaging.internal.chat.info.settings.domain.GetChatRightsUseCase
import com.yandex.messaging.internal.view.messagemenu.reactionschooser.ReactionsChooserBrick
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import unnamed.ChatEntity
import unnamed.ChatRights
import unnamed.MessagingIds

@RunWith(RobolectricTestRunner::class)
class MessageMenuRulesTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val chat = ExistingChatRequest("0/0/chat")
    private val chats = GetChatInfoUseCase()
    /**
     * Rights are read from the chat info that `canReact` updates, so an update reaches the open
     * menu.
     */
    private val rights = GetChatRightsUseCase(chats)

    /**
     * Gives the chat the react right, or no rights at all.
     */
    private fun canReact(yes: Boolean) =
        chats.update(chat, ChatInfo.fromEntity(ChatEntity(1, "0/0/chat", rights = if (yes) ChatRights.REACT else 0)))

    /**
     * The binder hands each contract to `bind`, and the subscription `bind` returns is the one
     * closed on unbind.
     */
    private fun menu(reactionsEnabled: Boolean, bind: (MessageMenuDialogHolder.MessageMenuViewContract) -> unnamed.Subscription): MessageMenuBrick {
        val binder = object : MessageMenuDialogHolder.MessageMenuBinder {
            override fun bind(viewContract: MessageMenuDialogHolder.MessageMenuViewContract) = bind(viewContract)
        }
        val brick = MessageMenuBrick(
            activity, { ReactionsChooserBrick(activity) },
            BackendConfigBridge(BackendConfigBridge.Config(reactionsEnabled = reactionsEnabled)), chat, rights, binder
        )
        // The brick binds once it is in a slot on screen, and the looper then runs so the items
        // are set before the test reads them.
        activity.setContentView(FrameLayout(activity).apply { addView(BrickSlotView(activity).apply { insert(brick) }) })
        ShadowLooper.idleMainLooper()
        return brick
    }

    private fun MessageMenuBrick.item(id: Int) = getContentView().findViewById<TextView>(id)!!

    @Test
    fun theMenuShowsTheActionsTheBinderAllowsAndClosesAfterOne() {
        val done = mutableListOf<String>()
        var closed = 0
        // Reactions are off, so no chooser brick is added to the slot.
        val brick = menu(false) { contract ->
            contract.setReplyItem { done += "reply" }
            // A pinned message offers to unpin, so the pin item reads "Unpin".
            contract.setPinItem({ done += "unpin" }, isPinned = true)
            // A null action hides the delete item, and forward is never set, so it stays hidden
            // too.
            contract.setDeleteItem(null)
            contract.setPublicReactions(ServerMessageRef("0/0/chat", 5L), 3)
            // A later null reference hides the public reactions item that the call before had set.
            contract.setPublicReactions(null, 3)
            unnamed.Subscription { done += "unbound" }
        }
        brick.listener = object : MessageMenuBrick.MessageMenuCallback {
            override fun close() { closed++ }
            override fun openPublicReactions(messageReference: ServerMessageRef, count: Int) {}
            override fun goBack() {}
        }
        assertEquals(View.VISIBLE, brick.item(MessagingIds.replyItem).visibility)
        assertEquals("Unpin", brick.item(MessagingIds.pinItem).text.toString())
        assertEquals(View.GONE, brick.item(MessagingIds.deleteItem).visibility)
        assertEquals(View.GONE, brick.item(MessagingIds.forwardItem).visibility)
        assertEquals(View.GONE, brick.item(MessagingIds.publicReactionsItem).visibility)
        assertFalse(brick.getContentView().findViewById<BrickSlotView>(MessagingIds.reactionsSlot)!!.hasBrick())

        // The click runs the reply action and then closes the menu once.
        brick.item(MessagingIds.replyItem).performClick()
        assertEquals(listOf("reply"), done)
        assertEquals(1, closed)
        // Replacing the content view takes the brick off screen, which closes the binder's
        // subscription.
        activity.setContentView(View(activity))
        assertEquals(listOf("reply", "unbound"), done)
    }

    @Test
    fun theReactionsChooserFollowsTheChatRights() {
        // With reactions on and the react right granted, the chooser brick is in the slot and
        // shown.
        canReact(true)
        val brick = menu(true) { unnamed.Subscription {} }
        val slot = brick.getContentView().findViewById<BrickSlotView>(MessagingIds.reactionsSlot)!!
        assertTrue(slot.hasBrick())
        assertEquals(View.VISIBLE, slot.visibility)

        // Rights changes reach the slot on the main looper, so each change is checked only after
        // the looper runs.
        canReact(false)
        ShadowLooper.idleMainLooper()
        assertEquals(View.GONE, slot.visibility)
        canReact(true)
        ShadowLooper.idleMainLooper()
        assertEquals(View.VISIBLE, slot.visibility)
    }
}
