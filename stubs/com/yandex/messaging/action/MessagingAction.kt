// Stand-in for the chat SDK (the maker's library): what the messenger is asked to do on opening.
package com.yandex.messaging.action

import com.yandex.messaging.ui.sharing.SharingData

sealed class MessagingAction {
    data class Sharing(val data: SharingData) : MessagingAction()

    object NoAction : MessagingAction()
}
