// Stand-in for the chat SDK's AuthorizedApiCalls (the rest of the maker's library): the signed-in user's calls to
// the chat backend, which can't be had. The media messages it is given are kept in memory and each request is
// answered from them: the chat's messages before or after the key, with whether more lie on either side. The
// users it is given answer user data by id (none for an unknown id) and suggestions (those whose id or name
// holds the query); the recommended chats it is given answer the recommended chats' request. The public reactions
// it is given are kept per message.
package com.yandex.messaging.internal.net

import com.yandex.messaging.Cancelable
import com.yandex.messaging.core.net.entities.ChatData
import com.yandex.messaging.core.net.entities.GetMediaMessagesParams
import com.yandex.messaging.core.net.entities.RecommendedChatsData
import com.yandex.messaging.core.net.entities.RecommendedChatsParams
import com.yandex.messaging.core.net.entities.MediaMessageListData
import com.yandex.messaging.core.net.entities.UserData
import com.yandex.messaging.core.net.entities.GetSuggestParam
import kotlin.coroutines.CoroutineContext
import com.yandex.messaging.internal.entities.Message

class AuthorizedApiCalls {
    /** A call's answer: the paging files hear onSuccess/onFailure, the recommended chats onResponse/onResponseError. */
    interface Callback<T> {
        fun onSuccess(response: T): Unit = onResponse(response)

        fun onFailure(code: Int): Boolean = onResponseError(code)

        fun onResponse(response: T): Unit = onSuccess(response)

        fun onResponseError(code: Int): Boolean = onFailure(code)
    }

    fun interface ResponseCallback<T> {
        fun onResponse(response: T)
    }

    /** The answer of an API call, or its error's cause. */
    interface DataCallback<T> {
        fun onSuccess(result: T)

        fun onError(cause: Throwable?)
    }

    /** The backend's HTTP API: a call's request is its method's name and parameters; answers are JSON. */
    class Api(private val moshi: com.squareup.moshi.Moshi = com.squareup.moshi.Moshi.Builder()
        .add(com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory()).build()) {
        fun buildRequest(method: String, params: Any) = unnamed.HttpRequest.HttpRequestBuilder(method, params)

        /** A call's answer as the type asked for. */
        fun <T> parse(type: Class<T>, body: String): T? = moshi.adapter(type).fromJson(body)
    }

    private val api = Api()

    companion object {
        @JvmStatic
        fun getApi(calls: AuthorizedApiCalls) = calls.api
    }

    val mediaMessages = mutableListOf<Message>()
    val recommendedChats = mutableListOf<ChatData>()

    fun getRecommendedChats(callback: Callback<RecommendedChatsData>, params: RecommendedChatsParams): Cancelable {
        callback.onResponse(RecommendedChatsData(recommendedChats.toTypedArray(), null))
        return Cancelable.empty()
    }
    val users = mutableListOf<UserData>()
    val publicReactions = mutableMapOf<com.yandex.messaging.internal.ServerMessageRef, List<unnamed.PublicReaction>>()

    fun getUserData(callback: ResponseCallback<UserData>, userId: String): Cancelable {
        users.firstOrNull { it.userId == userId }?.let(callback::onResponse)
        return Cancelable.empty()
    }

    /** A backend answer: its body, or none. */
    class Response<T>(val bodyOrNull: T?)

    class SuggestData(@JvmField val users: List<UserData>?)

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

suspend fun AuthorizedApiCalls.getSuggest(context: CoroutineContext, param: GetSuggestParam?): AuthorizedApiCalls.Response<AuthorizedApiCalls.SuggestData> {
    val query = param?.query ?: return AuthorizedApiCalls.Response(null)
    return AuthorizedApiCalls.Response(AuthorizedApiCalls.SuggestData(users.filter {
        it.userId.contains(query, true) || it.displayName.orEmpty().contains(query, true)
    }))
}
