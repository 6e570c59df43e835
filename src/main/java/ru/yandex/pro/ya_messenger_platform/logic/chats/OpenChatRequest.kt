/*
 * Turns a JSON object into one of four requests to open a chat, chosen by its runtimeType string.
 * Each request exposes the same display fields and a ChatRequest. parseChatRequest dispatches to
 * each subclass's JSON constructor, and that constructor calls parseCallbackIcons for the icon
 * array.
 */
package ru.yandex.pro.ya_messenger_platform.logic.chats

import com.yandex.messaging.ChatRequest
import org.json.JSONArray
import org.json.JSONObject
import java.io.Serializable
import ru.yandex.pro.ya_messenger_platform.logic.exceptions.UndefinedChatTypeException
import ru.yandex.pro.ya_messenger_platform.logic.models.CallbackIcon
import ru.yandex.pro.ya_messenger_platform.logic.models.SupportMetaInfo
import ru.yandex.pro.ya_messenger_platform.logic.models.SupportMetaInfoV2

sealed class OpenChatRequest : Serializable {

    abstract val source: String
    abstract val title: String?
    abstract val subtitle: String?
    abstract val initialText: String?
    abstract val callbackIcons: List<CallbackIcon>
    abstract val supportMetaInfo: SupportMetaInfo?
    abstract val supportMetaInfoV2: SupportMetaInfoV2?

    abstract val chatRequest: ChatRequest

    companion object {
        /**
         * An unknown runtimeType raises UndefinedChatTypeException. A missing runtimeType key
         * makes getString throw a JSONException before any dispatch happens.
         */
        fun parseChatRequest(json: JSONObject): OpenChatRequest {
            val runtimeType = json.getString("runtimeType")
            return when (runtimeType) {
                "invite" -> OpenInviteChatRequest(json)
                "existing" -> OpenExistingChatRequest(json)
                "private" -> OpenPrivateChatRequest(json)
                "alias" -> OpenAliasChatRequest(json)

                else -> throw UndefinedChatTypeException(runtimeType)
            }
        }

        /**
         * Keeps the array order; an empty array gives an empty list. Every element must be a JSON
         * object, or getJSONObject throws.
         */
        fun parseCallbackIcons(jsonArray: JSONArray): List<CallbackIcon> {
            val list: MutableList<CallbackIcon> = ArrayList()
            for (i in 0 until jsonArray.length()) {
                val jsonObject = jsonArray.getJSONObject(i)
                list.add(CallbackIcon(jsonObject))
            }
            return list
        }
    }
}
