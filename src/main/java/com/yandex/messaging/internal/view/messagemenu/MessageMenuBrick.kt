/*
 * Builds the message context menu that is shown as bottom-sheet content. One inflated layout holds
 * every item, and each set...Item call from a MessageMenuBinder either shows an item with a tinted
 * icon and a click action or hides it. On attach the brick binds itself to the binder. If
 * reactions are enabled in the backend config, it also follows the chat's rights to show or hide a
 * reactions chooser brick in a slot. Item clicks run their action and then ask the
 * MessageMenuCallback listener to close. The header text and the optional title share state
 * through title and lastText.
 */
package com.yandex.messaging.internal.view.messagemenu

import android.app.Activity
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import com.yandex.bricks.Brick
import com.yandex.bricks.BrickSlotView
import com.yandex.messaging.ChatRequest
import com.yandex.messaging.extension.view.hide
import com.yandex.messaging.extension.view.show
import com.yandex.messaging.internal.ServerMessageRef
import com.yandex.messaging.internal.backendconfig.BackendConfigBridge
import com.yandex.messaging.internal.chat.info.settings.domain.GetChatRightsUseCase
import com.yandex.messaging.internal.view.messagemenu.MessageMenuDialogHolder.MessageMenuBinder
import com.yandex.messaging.internal.view.messagemenu.MessageMenuDialogHolder.MessageMenuViewContract
import com.yandex.messaging.internal.view.messagemenu.reactionschooser.ReactionsChooserBrick
import com.yandex.messaging.views.bottomsheet.BottomSheetContent
import com.yandex.messaging.views.bottomsheet.NavConfiguration
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import unnamed.AttrRes
import unnamed.ColorUtils
import unnamed.DrawableUtils
import unnamed.InstanceProvider
import unnamed.MessagingDimens
import unnamed.MessagingDrawables
import unnamed.MessagingIds
import unnamed.MessagingLayouts
import unnamed.MessagingPlurals
import unnamed.MessagingStrings
import unnamed.Subscription

/**
 * reactionsChooserBrick is asked for an instance only the first time the chooser is shown.
 */
class MessageMenuBrick constructor(
        private val activity: Activity,
        private val reactionsChooserBrick: InstanceProvider<ReactionsChooserBrick>,
        private val backendConfigBridge: BackendConfigBridge,
        private val chatRequest: ChatRequest,
        private val getChatRightsUseCase: GetChatRightsUseCase,
        private val source: MessageMenuBinder
) : Brick(), MessageMenuViewContract, BottomSheetContent {

    /**
     * Inflated once, when the brick is constructed; every item lookup and getContentView use this
     * same view tree, so setters work even before attach.
     */
    private val view = View.inflate(activity, MessagingLayouts.messageMenu, null)
    private val reactionsCountText = view.findViewById<TextView>(MessagingIds.publicReactionsItem)!!
    private val reactionsSlot = view.findViewById<BrickSlotView>(MessagingIds.reactionsSlot)!!

    /**
     * Held from the bind in onBrickAttach until onBrickDetach closes it.
     */
    private var viewSubscription: Subscription? = null

    /**
     * Non-null once setTitle has run; from then on updateText writes into the subtitle line
     * instead of the title line.
     */
    private var title: String? = null

    /**
     * Last non-empty text that was shown, reused when updateText gets null or empty text.
     */
    private var lastText: Spannable? = null

    /**
     * Receives close after item clicks and openPublicReactions from the reactions row; when it is
     * null, clicks still run their action but nothing closes.
     */
    var listener: MessageMenuCallback? = null

    override fun setRevoteItem(action: (() -> Unit)?) {
        setupMenuItem(MessagingIds.revoteItem, MessagingDrawables.icRevote, action)
    }

    override fun setReportItem(action: (() -> Unit)?) {
        setupMenuItem(MessagingIds.reportItem, MessagingDrawables.icReport, action)
    }

    override fun setHideItem(action: (() -> Unit)?) {
        setupMenuItem(MessagingIds.hideItem, MessagingDrawables.icHide, action, AttrRes.menuIconAlternativeTint)
    }

    override fun setCopyLinkItem(action: (() -> Unit)?) {
        setupMenuItem(MessagingIds.copyLinkItem, MessagingDrawables.icLink, action, AttrRes.menuIconAlternativeTint)
    }

    override fun setForwardItem(action: (() -> Unit)?) {
        setupMenuItem(MessagingIds.forwardItem, MessagingDrawables.icForward, action)
    }

    override fun setReplyItem(action: (() -> Unit)?) {
        setupMenuItem(MessagingIds.replyItem, MessagingDrawables.icReply, action)
    }

    override fun setShareItem(action: (() -> Unit)?) {
        setupMenuItem(MessagingIds.shareItem, MessagingDrawables.icShare, action)
    }

    override fun setStarItem(action: (() -> Unit)?) {
        setupMenuItem(MessagingIds.starItem, MessagingDrawables.icStar, action)
    }

    override fun setSaveItem(action: (() -> Unit)?) {
        setupMenuItem(MessagingIds.saveItem, MessagingDrawables.icSave, action)
    }

    override fun setDeleteItem(action: (() -> Unit)?) {
        setupMenuItem(MessagingIds.deleteItem, MessagingDrawables.icDelete, action)
    }

    override fun setCopyItem(action: (() -> Unit)?) {
        setupMenuItem(MessagingIds.copyItem, MessagingDrawables.icCopy, action, AttrRes.menuIconAlternativeTint)
    }

    override fun setCancelItem(action: (() -> Unit)?) {
        setupMenuItem(MessagingIds.cancelItem, MessagingDrawables.icCancel, action, AttrRes.menuIconAlternativeTint)
    }

    /**
     * Has its own hide branch because the label must change with isPinned before setupMenuItem
     * sets the icon, visibility and click.
     */
    override fun setPinItem(action: (() -> Unit)?, isPinned: Boolean) {
        val view = this.view.findViewById<TextView>(MessagingIds.pinItem)!!
        if (action == null) {
            view.setVisibility(View.GONE)
            view.setOnClickListener(null)
        } else {
            val text: String
            val colorId: Int
            if (isPinned) {
                colorId = MessagingDrawables.icUnpin
                text = this.view.context.getString(MessagingStrings.menuUnpin)
            } else {
                colorId = MessagingDrawables.icPin
                text = this.view.context.getString(MessagingStrings.menuPin)
            }
            // Set before setupMenuItem, which leaves the item's text untouched.
            view.text = text
            setupMenuItem(MessagingIds.pinItem, colorId, action)
        }
    }

    override fun setDownloadItem(action: (() -> Unit)?) {
        setupMenuItem(MessagingIds.downloadItem, MessagingDrawables.icDownload, action)
    }

    override fun setEditItem(action: (() -> Unit)?) {
        setupMenuItem(MessagingIds.editItem, MessagingDrawables.icEdit, action)
    }

    override fun setBlockItem(action: (() -> Unit)?) {
        setupMenuItem(MessagingIds.blockItem, MessagingDrawables.icBlock, action)
    }

    override fun updateText(text: Spannable?): Editable {
        // With a title shown, the text goes into the line below it.
        val header: TextView = view.findViewById(if (title == null) MessagingIds.menuTitle else MessagingIds.menuSubtitle)!!
        val divider: View = view.findViewById(MessagingIds.menuDivider)!!
        // Falls back to lastText on null or empty input: updateText("hi") then updateText(null)
        // shows "hi" again, while with no lastText t stays null or empty and the header and
        // divider hide.
        val t = if (text.isNullOrEmpty()) lastText ?: text else text
        if (t.isNullOrEmpty()) {
            header.visibility = View.GONE
            divider.visibility = View.GONE
        } else {
            // The EDITABLE buffer makes editableText non-null, so the caller can change the shown
            // text in place through the returned Editable.
            header.setText(t, TextView.BufferType.EDITABLE)
            header.visibility = View.VISIBLE
            divider.visibility = View.VISIBLE
            lastText = t
        }
        // When the header holds no editable text, an empty detached builder is returned, and edits
        // to it appear nowhere.
        return (header.editableText ?: SpannableStringBuilder(""))
    }

    override fun setMarkUnreadItem(action: (() -> Unit)?) {
        setupMenuItem(MessagingIds.markUnreadItem, MessagingDrawables.icDownload, action)
    }

    override fun setRetryItem(action: (() -> Unit)?) {
        setupMenuItem(MessagingIds.retryItem, MessagingDrawables.icRetry, action)
    }

    override fun setThreadItem(action: (() -> Unit)?) {
        setupMenuItem(MessagingIds.threadItem, MessagingDrawables.icThread, action)
    }

    override fun setCopyTextItem(action: (() -> Unit)?) {
        setupMenuItem(MessagingIds.copyTextItem, MessagingDrawables.icCopyText, action, AttrRes.menuIconAlternativeTint)
    }

    override fun setDeleteConfirmItem(action: (() -> Unit)?) {
        setupMenuItem(MessagingIds.deleteConfirmItem, MessagingDrawables.icDeleteConfirm, action)
    }

    override fun setTitle(title: String) {
        this.title = title
        val t: TextView = view.findViewById(MessagingIds.menuTitle)!!
        t.visibility = View.VISIBLE
        t.text = title
        // Re-running updateText moves text shown earlier in the title line to the subtitle: after
        // updateText("hi") and setTitle("Chat"), the title reads Chat and the subtitle reads hi.
        updateText(null)
    }

    override fun setPublicReactions(ref: ServerMessageRef?, count: Int) {
        // A zero count or a missing ref hides the row without touching its icons or listener.
        if (count == 0 || ref == null) {
            reactionsCountText.visibility = View.GONE
            return
        }
        setupMenuItem(
                itemLayout = MessagingIds.publicReactionsItem,
                iconRes = MessagingDrawables.icReactions,
                endIconRes = MessagingDrawables.icArrowEnd,
                onClick = { listener?.openPublicReactions(ref, count) },
                closeDialogAfterClick = false
        )
        // reactionsCountText is the row itself, so the pluralized count becomes its label; count
        // is passed twice, once to pick the plural form and once as the format argument.
        reactionsCountText.text = activity.resources.getQuantityString(
                MessagingPlurals.publicReactionsCount,
                count,
                count
        )
    }

    /**
     * Keeps the default navigation setup and replaces only the content container's bottom margin
     * with the menu dimension.
     */
    override fun getNavConfiguration(): NavConfiguration = super.getNavConfiguration().copy(
            contentContainerBottomMargin = activity.resources.getDimensionPixelSize(
                    MessagingDimens.messageMenuBottomMargin
            )
    )

    /**
     * Icons are set whether or not onClick is null. A non-null onClick shows the item and wires
     * the click, while null hides it and drops any old listener, so a later call with null undoes
     * an earlier setup.
     */
    private fun setupMenuItem(
            itemLayout: Int,
            iconRes: Int,
            onClick: (() -> Unit)?,
            iconColorAttrRes: Int = AttrRes.menuIconTint,
            endIconRes: Int? = null,
            endIconColorAttrRes: Int = AttrRes.menuEndIconTint,
            closeDialogAfterClick: Boolean = true
    ) {
        val textView = view.findViewById<TextView>(itemLayout)!!
        textView.setCompoundDrawablesWithIntrinsicBounds(
                loadTintedIcon(iconRes, iconColorAttrRes),
                null,
                endIconRes?.let { loadTintedIcon(it, endIconColorAttrRes) },
                null)
        onClick?.let {
            textView.visibility = View.VISIBLE
            textView.setOnClickListener {
                onClick()
                // Closing after a click is on by default; only the public reactions row turns it
                // off.
                if (closeDialogAfterClick) {
                    listener?.close()
                }
            }
        }
                ?: run {
                    textView.visibility = View.GONE
                    textView.setOnClickListener(null)
                }
    }

    /**
     * Resolves the theme attribute, following references, and uses its data as the tint colour; if
     * no drawable comes back, null is returned and nothing is tinted.
     */
    private fun loadTintedIcon(iconRes: Int, colorAttrRes: Int): Drawable? {
        return ColorUtils.getDrawable(view.context, iconRes)?.also {
            val typedValue = TypedValue()
            view.context.theme.resolveAttribute(colorAttrRes, typedValue, true)
            DrawableUtils.setTint(it, typedValue.data)
        }
    }

    override fun getContentView() = view

    override fun asBrick(): Brick = this

    override fun onBrickAttach() {
        super.onBrickAttach()
        // Hands this brick to the source as its view contract, which then drives the set...Item
        // methods; the Subscription is kept for detach.
        viewSubscription = source.bind(this)
        // Rights are observed only when reactions are enabled; otherwise the slot is never filled.
        if (backendConfigBridge.getConfig().reactionsEnabled) {
            getChatRightsUseCase.observe(chatRequest)
                    .onEach {
                        if (it.canReact()) {
                            showReactionsChooser()
                        } else {
                            hideReactionsSlot()
                        }
                    }.launchIn(brickScope)
        }
    }

    override fun onBrickDetach() {
        super.onBrickDetach()
        // Ends the binding taken in onBrickAttach; clearing the field keeps a later detach from
        // closing it twice.
        viewSubscription?.close()
        viewSubscription = null
    }

    private fun showReactionsChooser() {
        // The chooser brick is created and inserted only once; later emissions just show the slot
        // again.
        if (reactionsSlot.hasBrick()) {
            reactionsSlot.show()
        } else {
            reactionsChooserBrick.get().also {
                // Only close is forwarded to this menu's listener, so the chooser can close the
                // menu; the other two callbacks do nothing here.
                it.listener = object : MessageMenuCallback {
                    override fun openPublicReactions(messageReference: ServerMessageRef, count: Int) {
                    }

                    override fun close() {
                        listener?.close()
                    }

                    override fun goBack() {
                    }
                }
                reactionsSlot.insert(it)
            }
        }
    }

    private fun hideReactionsSlot() {
        // Before any chooser has been inserted there is nothing to hide.
        if (!reactionsSlot.hasBrick()) return
        reactionsSlot.hide()
    }

    /**
     * Implemented by the menu's owner and, inside showReactionsChooser, by an object handed to the
     * chooser brick.
     */
    interface MessageMenuCallback {
        fun close()
        fun openPublicReactions(messageReference: ServerMessageRef, count: Int)
        fun goBack()
    }
}
