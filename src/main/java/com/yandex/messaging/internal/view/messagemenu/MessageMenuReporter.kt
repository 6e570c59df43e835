/*
 * Sends message-menu analytics events. Menu opens are keyed by chat id, and item taps are keyed by
 * the item's lowercase enum name, with the selected count added for multiselect taps.
 */
package com.yandex.messaging.internal.view.messagemenu

import java.util.Locale
import unnamed.AnalyticsReporter

class MessageMenuReporter(
    private val analytics: AnalyticsReporter
) {

    fun reportMenuOpened(chatId: String) {
        analytics.report("menu_opened", "chat_id", chatId)
    }

    fun reportMultiselectMenuOpened(chatId: String) {
        analytics.report("multiselect_menu_opened", "chat_id", chatId)
    }

    fun reportMenuItemTap(item: Item) {
        analytics.report("menu_item_tap", "item", item.getAnalyticsName())
    }

    fun reportMultiselectItemTap(item: Item, count: Int) {
        analytics.reportWithInt("multiselect_menu_item_tap", "item", item.getAnalyticsName(), "count", count)
    }

    enum class Item {
        DOWNLOAD, HIDE, COPY, SHARE, SELECT, REVOTE, BLOCK, FORWARD, REPLY, DELETE,
        DELETE_CONFIRM, DELETE_CANCEL, EDIT, PIN, CANCEL, COPY_LINK, RETRY, REPORT,
        REPORT_CANCEL, REPORT_SPAM, REPORT_INAPPROPRIATE_CONTENT, REPORT_INAPPROPRIATE_BEHAVIOUR, STARRED_SET, STARRED_UNSET,
        THREAD_SHOW, THREAD_REPLY;

        /**
         * Locale.US keeps the names the same on every device locale; for example, DELETE_CONFIRM
         * is reported as delete_confirm.
         */
        fun getAnalyticsName() = name.lowercase(Locale.US)

    }

    companion object
}
