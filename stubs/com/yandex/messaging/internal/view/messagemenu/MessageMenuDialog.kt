// Stand-in for the maker's chat SDK (MessageMenuDialog): the message menu's bottom sheet; show marks it shown.
package com.yandex.messaging.internal.view.messagemenu

class MessageMenuDialog {
    var isShown = false
        private set

    fun show() {
        isShown = true
    }
}
