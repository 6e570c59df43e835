// Stand-in for the chat SDK's MessageMenuComponent (the rest of the maker's library): the scope of one
// message's menu, built from the menu's binder and the message's reference; it gives the menu's dialog holder.
package com.yandex.messaging.sdk

import com.yandex.messaging.internal.LocalMessageRef
import com.yandex.messaging.internal.view.messagemenu.MessageMenuDialogHolder

interface MessageMenuComponent {
    fun getDialogHolder(): MessageMenuDialogHolder

    interface Builder {
        fun binder(binder: MessageMenuDialogHolder.MessageMenuBinder): Builder

        fun messageRef(messageRef: LocalMessageRef?): Builder

        fun build(): MessageMenuComponent
    }
}
