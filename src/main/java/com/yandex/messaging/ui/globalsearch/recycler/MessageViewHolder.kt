/*
 * Shows one message search result as a row with a date, a prefixed message text, and the title and
 * avatar of its chat. onBrickAttach resets the row, formats the date and gets the sender name. For
 * its own messages the name is a fixed prefix. For other messages it comes from the author's
 * user-info flow. Every name change goes through rebuildText, which rebuilds the spannable text
 * and resubscribes messageObservable to it. Chat title and avatar arrive separately through
 * onChatDataChanged. Both subscriptions are replaced on rebind and closed in onBrickDetach.
 */
package com.yandex.messaging.ui.globalsearch.recycler

import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import com.yandex.bricks.BrickViewHolder
import com.yandex.messaging.R
import com.yandex.messaging.internal.GetUserInfoUseCase
import com.yandex.messaging.internal.SpannableMessageObservable
import com.yandex.messaging.internal.avatar.AvatarImageView
import com.yandex.messaging.internal.entities.ChatId
import com.yandex.messaging.internal.entities.ChatNamespaces
import com.yandex.messaging.internal.search.GlobalSearchItem
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import unnamed.ChatDataListener
import unnamed.ChatDataObservable
import unnamed.ChatIds
import unnamed.ChatListDateFormatter
import unnamed.GlobalSearchClickListener
import unnamed.Subscription
import unnamed.UserInfo
import unnamed.ViewLogTag
import unnamed.convertToDateFromServerTimestamp
import unnamed.findViewAndCast
import unnamed.resolveColor

internal class MessageViewHolder(
    itemView: View,
    private val chatObservable: ChatDataObservable,
    private val getUserInfoUseCase: GetUserInfoUseCase,
    private val messageObservable: SpannableMessageObservable,
    clickListener: GlobalSearchClickListener
): BrickViewHolder<GlobalSearchItem.Message, Void>(itemView), ChatDataListener {

    private val context = itemView.context
    private val resources = context.resources
    private val avatarView: AvatarImageView = findViewAndCast(itemView, R.id.global_search_message_avatar)
    private val titleView: TextView = findViewAndCast(itemView, R.id.global_search_message_title)
    private val textView: TextView = findViewAndCast(itemView, R.id.global_search_message_text)
    private val dateView: TextView = findViewAndCast(itemView, R.id.global_search_message_date)
    private val ownColor = resolveColor(context, R.attr.messagingCommonSecondaryTextColor)
    private val ownMessagePrefix = resources.getString(R.string.messenger_own_message_prefix)

    /**
     * Reset to null on every attach and filled either with ownMessagePrefix or with the author's
     * display name.
     */
    private var senderName: String? = null
    private val dateFormatter = ChatListDateFormatter(itemView.context)
    private var chatSubscription: Subscription? = null

    /**
     * Tied to the current editable text, so it is closed before each rebuild and on detach.
     */
    private var messageSubscription: Subscription? = null

    init {
            // getKey() is read at click time, so a rebound holder reports its current item.
            itemView.setOnClickListener { clickListener.onItemClicked(getKey()) }
        }

    override fun onBrickAttach() {
        super.onBrickAttach()
        // Clearing the text keeps the previous item's message from showing; for other people's
        // messages the row stays empty until the first user info arrives.
        textView.text = null
        senderName = null
        chatSubscription?.close()
        chatSubscription = null

        ViewLogTag.attach(
            itemView,
            ViewLogTag("message", getKey().authorId)
        )

        val messageDate = convertToDateFromServerTimestamp(getKey().messageRef.timestamp)
        dateView.text = dateFormatter.formatDateForChatList(messageDate)

        // Own messages get their text built immediately, while other messages rebuild once per
        // emitted UserInfo.
        if (getKey().isOwn) {
            senderName = ownMessagePrefix
            rebuildText()
        } else {
            getUserInfoUseCase
                .observeUserInfo(getKey().authorId, true)
                .onEach { it?.let(::setChatInfo) }
                .launchIn(brickScope)
        }
        // A thread is shown with the data of the chat it belongs to
        val parsedChatId = ChatId.parse(getKey().chatId)
        // A thread id resolves to its parentChatId, and any other parsed id is used unchanged.
        val chatId = (parsedChatId as? ChatId.ThreadId)?.parentChatId ?: parsedChatId
        // Name and avatar come back through onChatDataChanged, and the dimen id passed here sets
        // the avatar size.
        chatSubscription = chatObservable.subscribe(
            ChatIds.toChatRequest(chatId.value),
            R.dimen.global_search_message_avatar_size,
            this
        )
    }

    /**
     * Two messages are the same key when chat id and server timestamp match, even if the text
     * differs; two null keys also compare equal.
     */
    override fun isSameKey(
        prevKey: GlobalSearchItem.Message?,
        newKey: GlobalSearchItem.Message?
    ) = prevKey?.chatId == newKey?.chatId && prevKey?.messageRef?.timestamp == newKey?.messageRef?.timestamp

    override fun onBrickDetach() {
        super.onBrickDetach()
        chatSubscription?.close()
        chatSubscription = null

        messageSubscription?.close()
        messageSubscription = null
    }

    override fun onChatDataChanged(name: String, avatar: Drawable) {
        avatarView.setImageDrawable(avatar)
        titleView.text = name
    }

    private fun setChatInfo(info: UserInfo) {
        senderName = info.displayName
        rebuildText()
    }

    /**
     * Called again on every sender-name change and always rebuilds the whole text from the key.
     */
    private fun rebuildText() {
        messageSubscription?.close()
        messageSubscription = null
        val isGroupChat = ChatNamespaces.isGroup(getKey().chatId)
        val isChannel = ChatNamespaces.isChannel(getKey().chatId)
        val isGlobalChannel = ChatNamespaces.isGlobalChannel(getKey().chatId)

        // The sender shows in chats that are neither group nor channel, and for own messages
        // everywhere. For example, someone else's message in a group gets no prefix, but an own
        // message there gets "prefix: ".
        val isSenderVisible = ((!isGroupChat && !isChannel) || getKey().isOwn)
        val builder = SpannableStringBuilder()
        // Only global channels start with messageIcon.
        if (isGlobalChannel) {
            builder.append("$messageIcon ")
        }
        if (isSenderVisible) {
            builder.append(senderName)
                .append(": ")
        }
        // The colour covers only what was appended so far (icon and sender), so the message text
        // added next stays uncoloured; with nothing appended the span is empty.
        builder.setSpan(ForegroundColorSpan(ownColor), 0, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.append(getKey().text)
        // EDITABLE makes textView.editableText return an editable buffer for messageObservable to
        // work on.
        textView.setText(builder, TextView.BufferType.EDITABLE)
        messageSubscription = messageObservable.subscribe(textView.editableText, SpannableMessageObservable.Options.defaults())
    }

    companion object {

        private val messageIcon: String = "\uD83D\uDCAC"

    }

}
