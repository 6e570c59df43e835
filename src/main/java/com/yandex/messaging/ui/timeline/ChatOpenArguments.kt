/*
 * The arguments of a chat screen, kept in the fragment's arguments Bundle: the chat request, where
 * the chat was opened from, the isolated chat config, the support meta, the text to start the
 * input with and the chat's title as the open request gives it.
 */
package com.yandex.messaging.ui.timeline

import android.os.Bundle
import com.yandex.messaging.ChatRequest
import com.yandex.messaging.isolated.IsolatedChatConfig

class ChatOpenArguments(
    val chatRequest: ChatRequest,
    val source: String,
    private val config: IsolatedChatConfig?,
    val supportMeta: String?,
    val initialText: String?,
    val title: String?,
    val openSearch: Boolean = false,
) {
    /** A chat opened from another screen (contact info opens the user's chat with its search). */
    constructor(source: com.yandex.messaging.metrica.MessagingSource, chatRequest: ChatRequest, openSearch: Boolean) :
        this(chatRequest, source.name, null, null, null, null, openSearch)

    @Suppress("DEPRECATION")
    constructor(bundle: Bundle) : this(
        bundle.getParcelable<ChatRequest>(CHAT_REQUEST)!!,
        bundle.getString(SOURCE)!!,
        bundle.getSerializable(CONFIG) as IsolatedChatConfig?,
        bundle.getString(SUPPORT_META),
        bundle.getString(INITIAL_TEXT),
        bundle.getString(TITLE),
        bundle.getBoolean(OPEN_SEARCH),
    )

    fun isolatedChatConfig(): IsolatedChatConfig? = config

    fun toBundle(): Bundle = Bundle().apply {
        putParcelable(CHAT_REQUEST, chatRequest)
        putString(SOURCE, source)
        putSerializable(CONFIG, config)
        putString(SUPPORT_META, supportMeta)
        putString(INITIAL_TEXT, initialText)
        putString(TITLE, title)
        putBoolean(OPEN_SEARCH, openSearch)
    }

    private companion object {
        const val CHAT_REQUEST = "chat_request"
        const val SOURCE = "source"
        const val CONFIG = "isolated_chat_config"
        const val SUPPORT_META = "support_meta"
        const val INITIAL_TEXT = "initial_text"
        const val TITLE = "title"
        const val OPEN_SEARCH = "open_search"
    }
}
