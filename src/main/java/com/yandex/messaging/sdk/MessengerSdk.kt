/*
 * The SDK's entry for one activity. e makes the fragment of an isolated chat: the chat request,
 * source, config, support meta, initial text and title go into its arguments.
 */
package com.yandex.messaging.sdk

import android.app.Activity
import androidx.fragment.app.Fragment
import com.yandex.messaging.ChatRequest
import com.yandex.messaging.isolated.IsolatedChatConfig
import com.yandex.messaging.isolated.MessengerChatFragment
import com.yandex.messaging.ui.timeline.ChatOpenArguments

class MessengerSdk(@Suppress("unused") private val activity: Activity) {
    fun e(
        source: String,
        chatRequest: ChatRequest,
        config: IsolatedChatConfig,
        supportMeta: String?,
        initialText: String?,
        title: String?,
    ): Fragment = MessengerChatFragment().apply {
        arguments = ChatOpenArguments(chatRequest, source, config, supportMeta, initialText, title).toBundle()
    }
}
