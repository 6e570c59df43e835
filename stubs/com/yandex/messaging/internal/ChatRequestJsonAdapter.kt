// Stand-in for the chat SDK's ChatRequestJsonAdapter (the rest of the maker's library): writes a
// chat request as {"type": kind, "id": its id} and reads it back, for the kinds that carry one id.
package com.yandex.messaging.internal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.yandex.messaging.ChatAliasRequest
import com.yandex.messaging.ChatRequest
import com.yandex.messaging.ExistingChatRequest
import com.yandex.messaging.InviteChatRequest
import com.yandex.messaging.PrivateChatRequest

class ChatRequestJsonAdapter(@Suppress("UNUSED_PARAMETER") moshi: Moshi) : JsonAdapter<ChatRequest>() {
    override fun toJson(writer: JsonWriter, value: ChatRequest?) {
        val (type, id) = when (value) {
            null -> return writer.nullValue().let { }
            is ExistingChatRequest -> "existing" to value.chatId
            is InviteChatRequest -> "invite" to value.inviteHash
            is PrivateChatRequest -> "private" to value.userId
            is ChatAliasRequest -> "alias" to value.alias
            else -> throw JsonDataException("cannot write $value")
        }
        writer.beginObject().name("type").value(type).name("id").value(id).endObject()
    }

    override fun fromJson(reader: JsonReader): ChatRequest? {
        val fields = (reader.readJsonValue() ?: return null) as Map<*, *>
        val id = fields["id"] as String
        return when (fields["type"]) {
            "existing" -> ExistingChatRequest(id)
            "invite" -> InviteChatRequest(id)
            "private" -> PrivateChatRequest(id)
            "alias" -> ChatAlias(id)
            else -> throw JsonDataException("unknown chat request ${fields["type"]}")
        }
    }
}
