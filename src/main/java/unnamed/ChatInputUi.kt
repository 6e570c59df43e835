/*
 * Binds a chat input layout through XmlUi and exposes its icons, edit text, send button,
 * placeholder stub and brick slots as typed properties.
 */
package unnamed

import android.app.Activity
import android.view.View
import android.view.ViewStub
import android.widget.ImageButton
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.yandex.bricks.BrickSlotView
import com.yandex.dsl.views.XmlUi
import com.yandex.messaging.input.ChatInputEditText

class ChatInputUi(activity: Activity) : XmlUi<ConstraintLayout> (activity, ChatSearchLayout.o) {
    /**
     * Property initializers run in order before init, so each cast fails at construction if the
     * layout holds a different view type.
     */
    val leftIcon = l().a(ChatSearchIds.R0) as ImageView
    val inputEditText = l().a(ChatSearchIds.P2) as ChatInputEditText
    val rightIcon = l().a(ChatSearchIds.N1) as ImageView
    val divider = l().a(ChatSearchIds.Dc)
    val sendButton = l().a(ChatSearchIds.f1) as ImageButton
    val placeholderStub = l().a(ChatSearchIds.x1) as ViewStub
    val topSlot = l().a(ChatSearchIds.p2) as BrickSlotView
    val bottomSlot = l().a(ChatSearchIds.K3) as BrickSlotView
    val replySlot = l().a(ChatSearchIds.c8) as BrickSlotView
    val attachmentSlot = l().a(ChatSearchIds.T1) as BrickSlotView

    init {
        // This view is hidden right away.
        l().a(ChatSearchIds.U7).visibility = View.GONE
    }
}
