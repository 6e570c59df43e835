/*
 * Defines the contract between the message menu and whatever fills it. A MessageMenuBinder binds
 * to a MessageMenuViewContract, calls its set...Item methods to show or hide each action, and
 * returns a Subscription that the view closes when it goes away. show() asks the FeatureProvider
 * for the dialog on every call and shows it.
 */
package com.yandex.messaging.internal.view.messagemenu

import android.text.Editable
import android.text.Spannable
import com.yandex.messaging.internal.ServerMessageRef
import unnamed.FeatureProvider
import unnamed.Subscription

class MessageMenuDialogHolder(private val mMessageMenuDialog: FeatureProvider<MessageMenuDialog>) {

    fun show() {
        mMessageMenuDialog.get().show()
    }

    /**
     * In MessageMenuBrick, a null action hides the item, and a non-null one shows it and runs on
     * click.
     */
    interface MessageMenuViewContract {

        fun setCopyItem(action: (() -> Unit)?)

        fun setCopyLinkItem(action: (() -> Unit)?)

        fun setForwardItem(action: (() -> Unit)?)

        fun setReplyItem(action: (() -> Unit)?)

        fun setShareItem(action: (() -> Unit)?)

        fun setStarItem(action: (() -> Unit)?)

        fun setSaveItem(action: (() -> Unit)?)

        fun setDeleteItem(action: (() -> Unit)?)

        fun setDeleteConfirmItem(action: (() -> Unit)?)

        fun setCancelItem(action: (() -> Unit)?)

        fun setEditItem(action: (() -> Unit)?)

        fun setPinItem(action: (() -> Unit)?, isPinned: Boolean)

        fun setDownloadItem(action: (() -> Unit)?)

        fun setMarkUnreadItem(action: (() -> Unit)?)

        fun setRetryItem(action: (() -> Unit)?)

        fun setReportItem(action: (() -> Unit)?)

        fun setHideItem(action: (() -> Unit)?)

        fun setBlockItem(action: (() -> Unit)?)

        fun setThreadItem(action: (() -> Unit)?)

        fun setCopyTextItem(action: (() -> Unit)?)

        fun setTitle(title: String)

        fun setRevoteItem(action: (() -> Unit)?)

        fun setPublicReactions(ref: ServerMessageRef?, count: Int)

        /**
         * Passing null re-shows the last non-empty text; the returned Editable lets the caller
         * edit what is shown.
         */
        fun updateText(text: Spannable?): Editable
    }

    interface MessageMenuBinder {
        /**
         * The returned Subscription stays open until the bound view closes it.
         */
        fun bind(viewContract: MessageMenuViewContract): Subscription
    }
}
