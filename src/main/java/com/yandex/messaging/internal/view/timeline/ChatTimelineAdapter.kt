/*
 * Shows a chat timeline in a RecyclerView by joining three blocks of rows: an optional
 * suggested-buttons row at adapter position 0, then the rows of the main message cursor, then the
 * rows of the thread-header cursor. Every position-based method first removes the buttons offset.
 * It then compares the result with the main cursor's count and subtracts that count to reach
 * thread-header rows. Nothing is shown until setChatInfo has run, because getItemCount returns 0
 * while chatInfo is null. applyContentChanges later swaps in new cursors and dispatches change
 * notifications, and the same offset logic answers selection and range-loading queries for
 * placeholder loading.
 */
package com.yandex.messaging.internal.view.timeline

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.yandex.messaging.ChatRequest
import com.yandex.messaging.internal.ChatInfo
import com.yandex.messaging.internal.storage.TimelineChanges
import com.yandex.messaging.internal.storage.TimelineChangesDispatcher
import com.yandex.messaging.internal.view.timeline.suggest.ButtonsAdapter
import com.yandex.messaging.internal.view.timeline.suggest.ButtonsViewHolder
import com.yandex.messaging.telemost.TelemostController
import unnamed.Assertions
import unnamed.CallHelper
import unnamed.ChatRestrictionChecker
import unnamed.ChatRights
import unnamed.ChatTimelineViewHolderDependencies
import unnamed.FeatureProvider
import unnamed.JointHolder
import unnamed.JointHolderAdapter
import unnamed.MessageCursor
import unnamed.MessageSelectionModel
import unnamed.MessagesPlaceholderLoader
import unnamed.SelectableAdapter
import unnamed.ViewHolderFactory

/**
 * Besides serving RecyclerView, this adapter answers joint-holder, selection and decoration
 * callbacks, so all of them rely on one position mapping.
 */
internal class ChatTimelineAdapter(
    private val messagesPlaceholderLoader: MessagesPlaceholderLoader,
    private val viewHolderFactory: ViewHolderFactory,
    private val threadHeaderCursorAdapter: TimelineCursorAdapter,
    private val cursorAdapter: TimelineCursorAdapter,
    private val buttonsAdapter: ButtonsAdapter,
    private val messageSelectionModel: FeatureProvider<MessageSelectionModel>,
    private val chatRequest: ChatRequest,
    private val threadsFeatureConfig: ChatRestrictionChecker,
    private val callHelper: CallHelper,
    private val meetingsInteractor: TelemostController.MeetingsInteractor,
    private val chatTimelineViewHolderDependencies: ChatTimelineViewHolderDependencies
) : RecyclerView.Adapter<TimelineViewHolder>(),
    JointHolderAdapter<JointHolder>, SelectableAdapter, TimelineDecoration.Callback {

    /**
     * Handed to every holder before binding. Both states are rebuilt on each setChatInfo call:
     * messages get flags derived from rights and availability, and thread headers get only
     * deletion mode and reactions.
     */
    private var messageItemState = TimelineViewHolder.ItemState.createDefault()
    private var threadHeaderItemState = TimelineViewHolder.ItemState.createDefault()

    private var chatInfo: ChatInfo? = null
    /**
     * Counts rows from both cursors without the buttons row; getItemCount adds the buttons row.
     */
    private val totalCount: Int get() = cursorAdapter.count() + threadHeaderCursorAdapter.count()

    init {
        // Stable ids come from the buttons adapter for the buttons row and from the cursors for
        // all other rows, so getItemId must follow the same position mapping.
        setHasStableIds(true)

        buttonsAdapter.setOnButtonsChangedListener {
            // Skipped while nothing is shown, for example before chatInfo is set, when the item
            // count is 0.
            if (itemCount > 0) {
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Only main-cursor rows can be selectable: the buttons row, thread-header rows and
     * out-of-range positions return false.
     */
    override fun isSelectable(position: Int): Boolean {
        var messagePosition = position
        if (buttonsAdapter.hasButtons()) {
            if (messagePosition == 0) {
                return false
            }
            messagePosition--
        }
        if (messagePosition in 0 until cursorAdapter.count()) {
            return cursorAdapter.isSelectable(messagePosition)
        }
        return false
    }

    /**
     * Converts a cursor position to an adapter position. -1 is kept as is; otherwise one is added
     * when the buttons row occupies position 0, so 4 becomes 5.
     */
    fun toAdapterPosition(position: Int) =
        if (position == -1) -1 else (if (buttonsAdapter.hasButtons()) position + 1 else position)

    /**
     * Example: with 5 messages, 1 thread header and buttons, the count is 7. Without chat info it
     * is 0, whatever the cursors hold.
     */
    override fun getItemCount(): Int {
        return chatInfo?.let {
            val total = totalCount
            if (buttonsAdapter.hasButtons()) total + 1 else total
        } ?: 0
    }

    override fun getItemId(position: Int): Long {
        var itemPosition = position
        if (buttonsAdapter.hasButtons()) {
            if (itemPosition == 0) {
                return buttonsAdapter.getButtonsItemId()
            } else {
                itemPosition--
            }
        }

        // Example with buttons, 5 messages and 1 header: position 6 becomes 5, which is not below
        // 5, so it maps to header index 0.
        return if (itemPosition < cursorAdapter.count()) {
            cursorAdapter.getItemId(itemPosition)
        } else {
            itemPosition -= cursorAdapter.count()
            threadHeaderCursorAdapter.getItemId(itemPosition)
        }
    }

    override fun getItemViewType(position: Int): Int {
        var viewType = position
        if (buttonsAdapter.hasButtons()) {
            if (viewType == 0) {
                // The layout resource id doubles as the view type of the buttons row, so it has to
                // differ from the cursor adapters' view types.
                return ButtonsViewHolder.layoutResId
            } else {
                viewType--
            }
        }

        return if (viewType < cursorAdapter.count()) {
            cursorAdapter
        } else {
            viewType -= cursorAdapter.count()
            threadHeaderCursorAdapter
        }.getItemViewType(viewType)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimelineViewHolder {
        val holder = if (viewType == ButtonsViewHolder.layoutResId) {
            viewHolderFactory.buttons(parent)
        } else {
            // All view types other than the buttons row, thread headers included, are created by
            // the main cursor adapter.
            cursorAdapter.createViewHolder(parent, viewType)
        }
        holder.setDependencies(chatTimelineViewHolderDependencies)
        return holder
    }

    override fun onBindViewHolder(holder: TimelineViewHolder, original: Int) {
        // This is only an assertion; binding continues even when chatInfo is null.
        if (!Assertions.isDisabled() && chatInfo == null) {
            Assertions.fail("Chat info has to be set before showing messages")
        }

        var position = original
        if (buttonsAdapter.hasButtons()) {
            // Every holder, not only the buttons holder, gets the current buttons info before the
            // position check.
            holder.setButtonsInfo(buttonsAdapter.buttonsInfo())
            if (position == 0) {
                (holder as ButtonsViewHolder).bind(buttonsAdapter)
                return
            } else {
                position--
            }
        }
        // Only reached for cursor rows, so the buttons holder never goes through prepareForBind.
        holder.prepareForBind()

        holder.setSelectionModel(messageSelectionModel.get())
        if (position < cursorAdapter.count()) {
            // Message
            holder.setItemState(messageItemState)
            cursorAdapter.bindViewHolder(holder, position)
            holder.setSelectionModel(messageSelectionModel.get())
        } else {
            // Thread header
            position -= cursorAdapter.count()
            holder.setItemState(threadHeaderItemState)
            threadHeaderCursorAdapter.bindViewHolder(holder, position)
            // Thread headers get no-op handlers after binding, replacing any handlers set by the
            // header binding.
            holder.primaryHandler = TimelineHandlers.noop()
            holder.secondaryHandler = TimelineHandlers.noop()
        }
    }

    override fun onFailedToRecycleView(holder: TimelineViewHolder): Boolean {
        if (!Assertions.isDisabled()) {
            Assertions.fail("onFailedToRecycleView $holder")
        }
        // The holder is recycled here as well, so its state is released before the super
        // implementation's result is returned.
        holder.recycle()
        return super.onFailedToRecycleView(holder)
    }

    override fun onViewAttachedToWindow(holder: TimelineViewHolder) {
        holder.onAttached()
    }

    override fun onViewDetachedFromWindow(holder: TimelineViewHolder) {
        holder.onDetached()
    }

    override fun onViewRecycled(holder: TimelineViewHolder) {
        holder.recycle()
        super.onViewRecycled(holder)
    }

    fun setChatInfo(chatInfo: ChatInfo) {
        val previousInfo = this.chatInfo

        this.chatInfo = chatInfo
        // Recomputed from the new chat info. Replying needs an unblocked chat with write rights,
        // and confirm mode is off for chats with the support bot.
        messageItemState = TimelineViewHolder.ItemState(
            deletionModeEnabled = false,
            confirmMode = !chatInfo.isChatWithSupportBot && threadsFeatureConfig.isChatRestricted(chatInfo),
            canReply = !chatInfo.blocked && ChatRights.fromFlags(chatInfo.rights).canWrite(),
            elementCallsEnabled = callHelper.isCallAvailable(chatInfo),
            meetingsEnabled = meetingsInteractor.isMeetingAvailable(chatInfo),
            messageContext = true,
            reactionsEnabled = true,
        )

        threadHeaderItemState = TimelineViewHolder.ItemState.createDefault()
            .copy(deletionModeEnabled = true, reactionsEnabled = true)

        // Notifications are sent only when a cursor is present. The first chat info inserts all
        // rows, which item count 0 had hidden until then. A different chat info marks them
        // changed, and an equal one sends nothing; both ranges start at 0 and span itemCount.
        if (cursorAdapter.cursor() != null || threadHeaderCursorAdapter.cursor() != null) {
            if (previousInfo == null) {
                notifyItemRangeInserted(0, itemCount)
            } else if (previousInfo != chatInfo) {
                notifyItemRangeChanged(0, itemCount)
            }
        }
    }

    fun applyContentChanges(
        mainCursor: MessageCursor?,
        timelineContentChanges: TimelineChanges,
        threadCursor: MessageCursor?
    ) {
        // Both cursors are swapped before anything is dispatched, so counts read during dispatch
        // already reflect the new data.
        cursorAdapter.swapCursor(mainCursor)
        threadHeaderCursorAdapter.swapCursor(threadCursor)

        // A null main cursor forces a full change instead of relying on the incremental changes.
        if (mainCursor == null) {
            timelineContentChanges.add(TimelineChanges.fullChange())
        }

        // Buttons are recomputed from the new main cursor. When updateButtons returns true, a full
        // change is added, because the buttons row may appear or vanish and shift every position.
        if (buttonsAdapter.updateButtons(cursorAdapter.cursor(), chatTimelineViewHolderDependencies)) {
            timelineContentChanges.add(TimelineChanges.fullChange())
        }

        // Hands the collected changes to the dispatcher, with this adapter as the target.
        TimelineChangesDispatcher.dispatch(timelineContentChanges, this)
    }

    fun setLoadingEnabled(enabled: Boolean) {
        cursorAdapter.setLoadingEnabled(enabled)
    }

    override fun createJointHolder(): JointHolder = JointHolder()

    override fun bindJointHolder(jointHolder: JointHolder, start: Int, stateStart: Int, end: Int) {
        // A joint holder must be idle before binding. A placeholder load is requested only when
        // the main cursor returns a range for start to end; otherwise the holder is left without a
        // request.
        Assertions.assertTrue(jointHolder.isIdle())
        cursorAdapter.getRange(start, end)?.let { range ->
            jointHolder.setLoadRequest(messagesPlaceholderLoader.load(chatRequest, range))
        }
    }

    override fun clearJointHolder(jointHolder: JointHolder) {
        // Clearing drops any pending load request.
        jointHolder.setLoadRequest(null)
    }

    override fun hasRangeBefore(adapterPosition: Int): Boolean {
        // Converts the adapter position to a cursor position. The result is true only for
        // main-cursor rows where a range from the previous row to this one exists.
        val pos: Int = if (buttonsAdapter.hasButtons()) adapterPosition - 1 else adapterPosition
        return pos in 0 until cursorAdapter.count()
                && cursorAdapter.getRange(pos - 1, pos) != null
    }

    override fun isRangeLoaded(adapterPosition: Int): Boolean {
        val position = if (buttonsAdapter.hasButtons()) adapterPosition - 1 else adapterPosition
        // Same conversion as hasRangeBefore, but it checks the range covering this row alone.
        return position in 0 until cursorAdapter.count()
                && cursorAdapter.getRange(position, position + 1) != null
    }

    /**
     * Reports messages whenever a main cursor is set, regardless of how many rows it holds.
     */
    override fun hasMessages() = cursorAdapter.cursor() != null
}
