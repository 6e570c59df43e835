// Stand-in for the chat SDK's timeline row base (the maker's library): a row holder with the
// dependencies it is given, the message state it was last bound to and the hooks its subclasses
// override; nothing is drawn or loaded here.
package com.yandex.messaging.internal.view.timeline

import android.graphics.Canvas
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.yandex.messaging.internal.LocalMessageRef
import com.yandex.messaging.ui.timeline.TimelineBubbles
import unnamed.ChatTimelineViewHolderDependencies
import unnamed.MessageCursor
import unnamed.MessageSelectionModel

abstract class TimelineViewHolder(itemView: View, protected val dependencies: ViewHolderDependencies) :
    RecyclerView.ViewHolder(itemView) {

    /** A plain row: a bare view over the dependencies' context (the maker's rows inflate their own). */
    constructor(dependencies: ViewHolderDependencies) : this(View(dependencies.context), dependencies)

    class State

    data class ItemState(
        val deletionModeEnabled: Boolean,
        val confirmMode: Boolean,
        val canReply: Boolean,
        val elementCallsEnabled: Boolean,
        val meetingsEnabled: Boolean,
        val messageContext: Boolean,
        val reactionsEnabled: Boolean,
    ) {
        companion object {
            fun createDefault() = ItemState(false, false, false, false, false, false, false)
        }
    }

    class MessageState {
        var canReply = false
        var canForward = false
        fun canReply() = canReply
        fun canForward() = canForward
    }

    class MessageRefState {
        fun isActive() = true
        fun isResolved() = true
    }

    class MessageStateHolder {
        var hasError = false
            private set
        var animateWhenFinishEditing = false
            private set
        fun onError() {
            hasError = true
        }
        fun setIsAnimateWhenFinishEditing(value: Boolean) {
            animateWhenFinishEditing = value
        }
    }

    val containerView: View get() = itemView
    val isVisibleToUser = false
    val isLoaded = false
    val messageState = MessageState()
    val messageRefState = MessageRefState()
    val messageStateHolder = MessageStateHolder()
    val actionHandler: TimelineActionHandler = dependencies.actionHandler()
    val viewsHolder: ViewsHolder = dependencies.viewsHolder()
    var localMessageRef: LocalMessageRef? = null
        protected set
    private var data: MessageCursor? = null
    var itemState: ItemState? = null
        private set
    var buttonsInfo: Any? = null
        private set
    var selectionModel: MessageSelectionModel? = null
        private set
    var timelineDependencies: ChatTimelineViewHolderDependencies? = null
        private set
    var attached = false
        private set
    var primaryHandler: TimelineHandlers.Handler? = null
    var secondaryHandler: TimelineHandlers.Handler? = null

    fun setItemState(state: ItemState) {
        itemState = state
    }
    fun setButtonsInfo(info: Any?) {
        buttonsInfo = info
    }
    fun setSelectionModel(model: MessageSelectionModel) {
        selectionModel = model
    }
    fun setDependencies(dependencies: ChatTimelineViewHolderDependencies) {
        timelineDependencies = dependencies
    }
    fun prepareForBind() {}
    fun onAttached() {
        attached = true
    }
    fun onDetached() {
        attached = false
    }

    open val translatedText: String? get() = null
    open val messageViewsRefresher: MessageViewsRefresher? get() = null

    open fun canHandle(): Boolean = true
    open fun bind(data: MessageCursor, updateState: State) {
        this.data = data
    }
    open fun unbind() {
        data = null
    }
    open fun recycle() {}
    open fun onDestroy() {}
    open fun isOverlayShown() = false
    open fun drawBubble(c: Canvas, bubbles: TimelineBubbles, isFirstInGroup: Boolean, isLastInGroup: Boolean) {}
    fun getChatId(): String? = data?.chatId
    fun scrollToPosition(canvasPosition: Int) = dependencies.actionHandler().scrollToPosition(canvasPosition)
}

/** What a row's taps ask of the timeline, kept in order as given. */
class TimelineActionHandler {
    val requests = mutableListOf<List<Any?>>()
    fun openForwardedMessage(chatId: String, forwardChatId: String, authorId: String, historyId: Long) {
        requests += listOf("openForwardedMessage", chatId, forwardChatId, authorId, historyId)
    }
    fun openLocalImage(ref: LocalMessageRef) {
        requests += listOf("openLocalImage", ref)
    }
    fun scrollToPosition(canvasPosition: Int) {
        requests += listOf("scrollToPosition", canvasPosition)
    }
}

class MessageViewsRefresher

class ViewsHolder(private val refresher: MessageViewsRefresher = MessageViewsRefresher()) {
    class TimelineConfig
    private val config = TimelineConfig()
    fun messageViewsRefresher() = refresher
    fun timelineConfig() = config
}
