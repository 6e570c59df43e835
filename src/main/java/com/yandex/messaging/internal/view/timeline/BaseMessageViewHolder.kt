/*
 * Base holder for timeline messages. At construction it reads bubble sizes and attaches the
 * decorator anchor. On each bind it records the server ref, the reply, forward, edited and silent
 * flags and the message data, then adjusts the content top margin and binds the reply helper. It
 * also shows a forwarded header that follows the author's display name, and an error icon for
 * detained messages. The forward and reply refs are exposed only when the ref state is active and
 * resolved, the user is authorized and the message state allows the action. unbind tears down
 * every per-message resource that bind set up.
 */
package com.yandex.messaging.internal.view.timeline

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.Px
import com.yandex.dsl.views.setBackgroundColorRes
import com.yandex.images.ImageManager
import com.yandex.messaging.MessagingFlags
import com.yandex.messaging.internal.ServerMessageRef
import com.yandex.messaging.internal.SpannableMessageObservable
import com.yandex.messaging.internal.entities.MessageData
import com.yandex.messaging.internal.view.timeline.translations.MessageTextTranslationHelper
import com.yandex.messaging.ui.timeline.TimelineBubbles
import com.yandex.messaging.views.AppCompatEmojiTextView
import kotlinx.coroutines.cancelChildren
import unnamed.Assertions
import unnamed.ChatItemView
import unnamed.ChatRepository
import unnamed.ColorUtils
import unnamed.DensityUtils
import unnamed.DisplayUserObservable
import unnamed.DrawableUtils
import unnamed.ExperimentConfig
import unnamed.FeatureProvider
import unnamed.LazyViewStub
import unnamed.MessageCursor
import unnamed.MessageErrorReason
import unnamed.R
import unnamed.ServerMessageRefHolder
import unnamed.Subscription
import unnamed.TimelineDecorator
import unnamed.ViewStubHolder
import unnamed.childScope
import unnamed.toFormatArgument

abstract class BaseMessageViewHolder(
    itemView: View,
    dependencies: ViewHolderDependencies,
) : TimelineViewHolder(itemView, dependencies), ServerMessageRefHolder {

    private val authorizationObservable = dependencies.authorizationObservable()
    private val userInfoProvider: DisplayUserObservable = dependencies.userInfoProvider()
    private val chatRepository: ChatRepository = dependencies.chatRepository()
    private val featureFlags: ExperimentConfig = dependencies.experimentConfig()
    protected val spannableObservable: SpannableMessageObservable = dependencies.spannableObservable()
    protected val imageManagerProvider: FeatureProvider<ImageManager> = dependencies.imageManagerProvider()
    protected val imageManager: ImageManager by lazy { imageManagerProvider.get() }
    protected val timelineDecorator = TimelineDecorator(
        itemView.context,
        dependencies.decorationProvider(),
        isVisibleToUser
    )

    /**
     * Both this and replyHelper are lazy, so creating the translation helper also creates the
     * reply helper on first use, whatever their declaration order.
     */
    protected val translationHelper: MessageTextTranslationHelper? by lazy {
        dependencies.translationHelperFactory().create(replyHelper, messageStateHolder)
    }
    /**
     * The callback passed last lets the reply helper scroll the timeline to a canvas position.
     */
    private val replyHelper: MessageReplyHelper by lazy {
        MessageReplyHelper(
            itemView,
            dependencies.messageRepoContext(),
            dependencies.experimentConfig(),
            imageManagerProvider,
            dependencies.threadStorage()
        ) { canvasPosition -> scrollToPosition(canvasPosition) }
    }
    /**
     * Only the children of this scope are cancelled in unbind, so the same scope serves every
     * later bind.
     */
    protected val coroutineScope = dependencies.coroutineScope().childScope()
    protected var serverMessageRef: ServerMessageRef? = null
        private set
    private val errorIcon = itemView.findViewById<ImageView>(R.id.error)!!
    protected var messageData: MessageData? = null
        private set
    protected open val yaDiskErrorHelper: YaDiskErrorHelper = YaDiskErrorHelper.Default

    private var edited = false
    private var silent = false
    private var hasReply = false
    private var isForwarded = false

    init {
        // unbind casts itemView to ChatItemView, so any other view type fails here first.
        Assertions.assertTrue(itemView is ChatItemView)
    }

    @JvmField
    protected val forwardedViewStub: ViewStubHolder<AppCompatEmojiTextView> = LazyViewStub(
        itemView,
        R.id.message_forwarded,
        R.id.message_forwarded
    )

    protected val messageContainer: ViewGroup =
        itemView.findViewById(R.id.timeline_message_container)!!

    protected val bubbleAnchorView: View? = itemView.findViewById(R.id.timeline_message_anchor)

    private val defaultTextColor = ColorUtils.resolveColor(itemView.context, R.attr.messagingTextPrimaryColor)

    @Px
    protected val bubbleWidth: Int
    @Px
    protected val bubbleMaxWidth: Int
    private var forwardedAuthorSubscription: Subscription? = null

    init {
        // Both dimensions are read as raw floats and truncated to whole pixels, e.g. 280.9 becomes
        // 280.
        val value = TypedValue()
        val valueMax = TypedValue()
        itemView.resources.getValue(R.dimen.msg_bubble_width, value, true)
        itemView.resources.getValue(R.dimen.msg_bubble_max_width, valueMax, true)

        bubbleWidth = value.float.toInt()
        bubbleMaxWidth = valueMax.float.toInt()

        // The anchor view is optional; without it the decorator gets no anchor.
        bubbleAnchorView?.let {
            timelineDecorator.attachAnchor(it)
        }

        itemView.setBackgroundColorRes(R.color.timeline_item_background)
    }

    protected abstract val topMargin: Int

    protected abstract fun getContentView(): View

    open fun getBubbleDrawable(bubbles: TimelineBubbles, isFirstInGroup: Boolean, isLastInGroup: Boolean): Drawable? {
        return null
    }

    /**
     * The drawable is placed over the message container's left, top, right and bottom edges.
     * Nothing is drawn when getBubbleDrawable returns null, which is the default.
     */
    override fun drawBubble(c: Canvas, bubbles: TimelineBubbles, isFirstInGroup: Boolean, isLastInGroup: Boolean) {
        getBubbleDrawable(bubbles, isFirstInGroup, isLastInGroup)?.let { drawable ->
            DrawableUtils.setLayoutDirection(drawable, itemView.layoutDirection)
            drawable.setBounds(
                messageContainer.left,
                messageContainer.top,
                messageContainer.right,
                messageContainer.bottom
            )
            drawable.draw(c)
        }
    }

    /**
     * Returns the stored ref only when the ref state is active and resolved and forwarding is
     * allowed; otherwise null.
     */
    override val messageRef: ServerMessageRef?
        get() {
            if (!messageRefState.isActive()) return null
            if (!messageRefState.isResolved()) return null
            if (!isForwardAllowed) return null
            return serverMessageRef
        }

    override val translatedText: String?
        get() {
            // Falls back to the base text when there is no translation helper or it has no
            // translation.
            return translationHelper?.translatedText() ?: super.translatedText
        }

    override val repliedMessageRef: ServerMessageRef?
        get() {
            if (!messageRefState.isActive()) return null
            if (!messageRefState.isResolved()) return null
            if (!isReplyAllowed) return null
            // Reply also needs the MESSAGE_REPLY flag, beyond the checks it shares with
            // messageRef.
            return if (featureFlags.isEnabled(MessagingFlags.MESSAGE_REPLY)) serverMessageRef else null
        }

    private val isReplyAllowed: Boolean get() = authorizationObservable.isAuthorized() && messageState.canReply()

    private val isForwardAllowed: Boolean get() = authorizationObservable.isAuthorized() && messageState.canForward()

    protected val isForwardedMessage
        get() = this.isForwarded

    protected val hasReplyData
        get() = this.hasReply

    val isEdited
        get() = this.edited

    protected val hasTranslation
        get() = translationHelper?.isTranslated() ?: false

    val isSilent
        get() = this.silent

    override fun bind(data: MessageCursor, updateState: State) {
        super.bind(data, updateState)
        serverMessageRef = data.serverRef()

        timelineDecorator.bind(data, messageState)
        // Dropping the old subscription first keeps a previous author's name from overwriting the
        // header of the newly bound message.
        cancelForwardedSubscription()

        hasReply = data.replyData() != null
        isForwarded = data.isForwarded
        messageData = data.messageData()
        edited = data.isEdited
        silent = data.isSilent

        // This must run after hasReply and isForwarded are set, because it reads them.
        updateTopMargin()

        replyHelper.bind(data)

        // The forwarded header is bound only when getChatId returns a chat id.
        getChatId()?.let { chatId ->
            bindForwardedHeader(
                isForwarded = data.isForwarded,
                currentChatId = chatId,
                forwardedAuthorId = data.forwardedAuthorId(),
                forwardChatId = data.forwardChatId(),
                forwardHistoryId = data.forwardHistoryId()
            )
        }
        // The color is applied after the header is bound, because only a visible header gets it.
        updateForwardedColor()

        messageData?.let {
            if (it.isDetained) {
                showErrorIcon()
            }
        }

        // The disk error helper runs only when both a chat id and a disk URL exist.
        getChatId()?.let { chatId ->
            data.diskUrl()?.let { diskUrl ->
                yaDiskErrorHelper.handle(chatId, diskUrl)
            }
        }
    }

    private fun bindForwardedHeader(
        isForwarded: Boolean,
        currentChatId: String,
        forwardedAuthorId: String?,
        forwardChatId: String?,
        forwardHistoryId: Long?
    ) {
        // The header is hidden when the message is not forwarded or has no author id.
        if (!isForwarded || forwardedAuthorId == null) {
            forwardedViewStub.setVisibility(View.GONE)
            return
        }

        // Each display-name update rewrites the header text from the forwarded_message format
        // string.
        forwardedAuthorSubscription = userInfoProvider
            .observe(forwardedAuthorId, R.dimen.forwarded_author_avatar_size) { userData ->
                val format = forwardedViewStub.context.getString(R.string.forwarded_message)
                forwardedViewStub.view.text =
                    String.format(format, userData.displayName.toFormatArgument(format))
            }

        forwardedViewStub.setVisibility(View.VISIBLE)
        forwardedViewStub.view.setOnClickListener {
            actionHandler.openForwardedMessage(
                currentChatId,
                forwardChatId!!,
                forwardedAuthorId,
                forwardHistoryId!!
            )
        }
    }

    override fun unbind() {
        super.unbind()
        replyHelper.unbind()
        cancelForwardedSubscription()
        messageData = null
        (itemView as ChatItemView).reset()
        yaDiskErrorHelper.hide()
        // This cancels coroutines started for the old message while leaving the scope usable.
        coroutineScope.scopeContext().cancelChildren()
        translationHelper?.release()
    }

    private fun cancelForwardedSubscription() {
        forwardedAuthorSubscription?.close()
        forwardedAuthorSubscription = null
    }

    /**
     * A holder whose topMargin is 0 never touches the content layout. Otherwise, e.g. topMargin 10
     * with a reply gives DensityUtils.toPx(10); with no reply and no forward it gives 0.
     */
    private fun updateTopMargin(): Unit {
        if (topMargin == 0) return
        getContentView().layoutParams
            .let { it as ViewGroup.MarginLayoutParams }
            .run {
                // Without reply or forward the content has no top margin
                val topPx = DensityUtils.toPx(
                    if (hasReply || isForwarded) this@BaseMessageViewHolder.topMargin else 0
                )
                // Inside run, topMargin is the layout params' current value, so the params are
                // reassigned only when the pixel margin actually changes.
                if (topPx != topMargin) {
                    setMargins(leftMargin, topPx, rightMargin, bottomMargin)
                    getContentView().layoutParams = this
                }
            }
    }

    /**
     * The reply helper's colors are refreshed first, so the forwarded header takes the same header
     * color.
     */
    private fun updateForwardedColor() {
        replyHelper.updateColors()
        val headerColor = replyHelper.headerColor()
        if (forwardedViewStub.isVisible) {
            forwardedViewStub.view.setTextColor(headerColor)
        }
    }

    /**
     * Puts the message state into error and arms the icon; a click maps the stored detention
     * reason to an error reason and shows it, or does nothing if no reason maps.
     */
    protected open fun showErrorIcon() {
        messageStateHolder.onError()
        errorIcon.setOnClickListener {
            MessageErrorReason.fromDetentionReason(messageData?.detentionReason)?.let { reason ->
                yaDiskErrorHelper.showError(reason)
            }
        }
    }

}
