// Stand-in for the chat SDK's YaDiskErrorHelper (the maker's library): a row's cloud-disk file
// errors; the default one shows none.
package com.yandex.messaging.internal.view.timeline

import unnamed.MessageErrorReason

open class YaDiskErrorHelper {
    open fun handle(chatId: String, diskUrl: String) {}
    open fun hide() {}
    open fun showError(reason: MessageErrorReason) {}

    object Default : YaDiskErrorHelper()
}
