// A timeline row showing a message; the refs name the message that a swipe from the start or the end acts on, if any.
package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.yandex.messaging.internal.ServerMessageRef

open class MessageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var startMessageRef: ServerMessageRef? = null
    var endMessageRef: ServerMessageRef? = null
}
