// Stand-in for the chat SDK's ChatItemView (the maker's library): a timeline row's root view; reset clears its pressed state.
package unnamed

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class ChatItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    fun reset() {
        isPressed = false
    }
}
