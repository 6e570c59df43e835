/*
 * Binds a message row holder to cursors and checks the forwarded label and the error state. A
 * forwarded message shows its author's display name, and a click sends a request to open the
 * original. Binding a detained message after an unbind hides the label and marks the row as
 * failed.
 */
package com.yandex.messaging.internal.view.timeline

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.yandex.images.ImageManager
import com.yandex.messaging.internal.ServerMessageRef
import com.yandex.messaging.internal.auth.AuthorizationObservable
import com.yandex.messaging.internal.entities.MessageData
import com.yandex.messaging.views.AppCompatEmojiTextView
import kotlinx.coroutines.MainScope
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import unnamed.ChatItemView
import unnamed.DisplayUserObservable
import unnamed.ExperimentConfig
import unnamed.MessageCursor
import unnamed.R

@RunWith(RobolectricTestRunner::class)
class MessageRowRulesTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    /**
     * The forwarded author's id resolves to "Anna".
     */
    private val users = DisplayUserObservable().apply { setUser("u7", "Anna") }
    private val dependencies = ViewHolderDependencies(
        activity, AuthorizationObservable(), users, ExperimentConfig(), { ImageManager() }, MainScope(), null
    )
    /**
     * The row carries the error icon, the message container and the forwarded label, looked up by
     * the ids the holder uses.
     */
    private val row = ChatItemView(activity).apply {
        addView(ImageView(activity).apply { id = R.id.error })
        addView(FrameLayout(activity).apply { id = R.id.timeline_message_container })
        addView(AppCompatEmojiTextView(activity).apply { id = R.id.message_forwarded })
    }
    /**
     * The holder is made concrete with no top margin and the message container as its content.
     */
    private val holder = object : BaseMessageViewHolder(row, dependencies) {
        override val topMargin = 0
        override fun getContentView(): View = messageContainer
    }
    private val forwarded = row.findViewById<TextView>(R.id.message_forwarded)!!

    @Test
    fun aForwardedMessageNamesItsAuthorAndOpensTheOriginal() {
        // A cursor for message 5 in chat "c1", forwarded by user "u7" from chat "c2" with
        // timestamp 42.
        holder.bind(MessageCursor("c1", ServerMessageRef("c1", 5), MessageData(), null, true, "u7", "c2", 42L), TimelineViewHolder.State())
        assertEquals(View.VISIBLE, forwarded.visibility)
        assertEquals("Forwarded from Anna", forwarded.text.toString())
        forwarded.performClick()
        // The click sends one request with the current chat, the source chat, the author and the
        // timestamp.
        assertEquals(listOf(listOf("openForwardedMessage", "c1", "c2", "u7", 42L)), dependencies.actionHandler().requests)
        // anonymous: neither replied to nor forwarded from the row
        assertNull(holder.repliedMessageRef)
        assertNull(holder.messageRef)

        // The holder is unbound before it is bound again to the next message.
        holder.unbind()
        val detained = MessageData().apply { isDetained = true }
        // A detained message that was not forwarded hides the label and sets the error state.
        holder.bind(MessageCursor("c1", ServerMessageRef("c1", 6), detained), TimelineViewHolder.State())
        assertEquals(View.GONE, forwarded.visibility)
        assertTrue(holder.messageStateHolder.hasError)
    }
}
