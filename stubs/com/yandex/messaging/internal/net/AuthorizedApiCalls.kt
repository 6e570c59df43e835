// Stand-in for the chat SDK's AuthorizedApiCalls (the rest of the maker's library): the signed-in user's calls to
// the chat backend, which can't be had. The media messages it is given are kept in memory and each request is
// answered from them: the chat's messages before or after the key, with whether more lie on either side.
package com.yandex.messaging.internal.net

import com.yandex.messaging.Cancelable
import com.yandex.messaging.core.net.entities.GetMediaMessagesParams
import com.yandex.messaging.core.net.entities.MediaMessageListData
import com.yandex.messaging.internal.entities.Message

class AuthorizedApiCalls {
    interface Callback<T> {
        fun onSuccess(response: T)

        fun onFailure(code: Int): Boolean
    }

    val mediaMessages = mutableListOf<Message>()

    fun getMediaMessages(callback: Callback<MediaMessageListData>, params: GetMediaMessagesParams): Cancelable {
        val chat = mediaMessages.filter { it.chatId == params.chatId }.sortedBy { it.timestamp }
        val before = chat.filter { it.timestamp < params.timestamp }
        val after = chat.filter { it.timestamp > params.timestamp }
        val batch = before.takeLast(params.countBefore) + after.take(params.countAfter)
        val info = MediaMessageListData.Info(before.size > params.countBefore, after.size > params.countAfter)
        callback.onSuccess(MediaMessageListData(batch, info))
        return Cancelable.empty()
    }
}
