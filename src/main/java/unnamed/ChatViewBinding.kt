/*
 * The layout of the chat view: one FrameLayout, with an id, that holds the chat fragment.
 */
package unnamed

import com.yango.driver.R

object ChatViewBinding {
    val layout: Int = R.layout.messenger_chat_view
}
