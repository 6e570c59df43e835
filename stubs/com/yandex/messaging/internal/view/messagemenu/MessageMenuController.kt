// Stand-in for the chat SDK's MessageMenuController (the rest of the maker's library), the chat's menu of one
// message: it builds the message's view model (its items provider), then the menu's scope from the builder it
// is given, with a binder that offers each action whose ref the view model set (reply, forward, pin, delete,
// copy link), the save of a file message and the public reactions row, and hides the others; each action
// taken is reported and handed to the actions it is given.
package com.yandex.messaging.internal.view.messagemenu

import com.yandex.messaging.internal.LocalMessageRef
import com.yandex.messaging.internal.ServerMessageRef
import com.yandex.messaging.internal.entities.MediaFileMessageData
import com.yandex.messaging.sdk.MessageMenuComponent
import javax.inject.Provider
import unnamed.Subscription

class MessageMenuController(private val given: Array<out Any?>) {
    interface Actions {
        fun reply(ref: ServerMessageRef)

        fun forward(ref: ServerMessageRef)

        fun pin(ref: ServerMessageRef)

        fun delete(ref: ServerMessageRef)

        fun copyLink(link: String)

        fun save(fileName: String)
    }

    private fun provided(index: Int) = (given.getOrNull(index) as Provider<*>?)?.get()

    /** Shows the menu of the chat's message; false when the chat or the message is not known, or not shown. */
    fun show(ref: LocalMessageRef, actions: Actions): Boolean {
        val items = provided(1) as MessageMenuItemsProvider
        val message = items.message(ref) ?: return false
        val model = items.viewModel(ref)?.takeIf { it.values["Hidden"] != true } ?: return false
        val reporter = provided(8) as MessageMenuReporter?
        items.chatId()?.let { reporter?.reportMenuOpened(it) }
        val file = (message.data as? MediaFileMessageData)?.fileName
        fun ref(name: String) = model.values[name] as ServerMessageRef?
        fun item(item: MessageMenuReporter.Item, action: () -> Unit): () -> Unit = {
            reporter?.reportMenuItemTap(item)
            action()
        }
        val binder = object : MessageMenuDialogHolder.MessageMenuBinder {
            override fun bind(viewContract: MessageMenuDialogHolder.MessageMenuViewContract): Subscription {
                viewContract.setReplyItem(ref("ReplyToRef")?.let { item(MessageMenuReporter.Item.REPLY) { actions.reply(it) } })
                viewContract.setForwardItem(ref("CanForwardRef")?.let { item(MessageMenuReporter.Item.FORWARD) { actions.forward(it) } })
                viewContract.setPinItem(ref("PinActionRef")?.let { item(MessageMenuReporter.Item.PIN) { actions.pin(it) } }, false)
                viewContract.setDeleteItem(ref("CanDeleteRef")?.let { item(MessageMenuReporter.Item.DELETE) { actions.delete(it) } })
                viewContract.setCopyLinkItem((model.values["SecondaryText"] as String?)?.let { item(MessageMenuReporter.Item.COPY_LINK) { actions.copyLink(it) } })
                viewContract.setSaveItem(file?.let { item(MessageMenuReporter.Item.DOWNLOAD) { actions.save(it) } })
                viewContract.setPublicReactions(ref("ServerRef"), model.values["ReactionsCount"] as Int? ?: 0)
                listOf(viewContract::setCopyItem, viewContract::setShareItem, viewContract::setStarItem, viewContract::setDeleteConfirmItem,
                    viewContract::setCancelItem, viewContract::setEditItem, viewContract::setDownloadItem, viewContract::setMarkUnreadItem,
                    viewContract::setRetryItem, viewContract::setReportItem, viewContract::setHideItem, viewContract::setBlockItem,
                    viewContract::setThreadItem, viewContract::setCopyTextItem, viewContract::setRevoteItem).forEach { it(null) }
                viewContract.updateText(null)
                return Subscription { }
            }
        }
        val builder = provided(7) as MessageMenuComponent.Builder
        builder.binder(binder).messageRef(ref).build().getDialogHolder().show()
        return true
    }
}
