/*
 * Request to open a chat addressed by chat id, built directly or from JSON. Its ChatRequest is
 * produced from the id through ChatIds on each read.
 */
package ru.yandex.pro.ya_messenger_platform.logic.chats

import com.yandex.messaging.ChatRequest
import org.json.JSONObject
import ru.yandex.pro.ya_messenger_platform.logic.models.CallbackIcon
import ru.yandex.pro.ya_messenger_platform.logic.models.SupportMetaInfo
import ru.yandex.pro.ya_messenger_platform.logic.models.SupportMetaInfoV2
import unnamed.ChatIds

data class OpenExistingChatRequest(
    private val chatId: String,
    override val source: String,
    override val title: String?,
    override val subtitle: String?,
    override val initialText: String?,
    override val callbackIcons: List<CallbackIcon>,
    override val supportMetaInfo: SupportMetaInfo?,
    override val supportMetaInfoV2: SupportMetaInfoV2?
) : OpenChatRequest() {
    /**
     * chat_id, source and callback_icons are required, and a missing one makes the get call throw.
     * An absent or null text key and "" all end up as null through optString and takeIf. The support
     * objects stay null unless they are present as JSON objects.
     */
    constructor(json: JSONObject) : this(
        json.getString("chat_id"),
        json.getString("source"),
        json.optString("title").takeIf { it.isNotEmpty() && !json.isNull("title") },
        json.optString("subtitle").takeIf { it.isNotEmpty() && !json.isNull("subtitle") },
        json.optString("initial_text").takeIf { it.isNotEmpty() && !json.isNull("initial_text") },
        parseCallbackIcons(json.getJSONArray("callback_icons")),
        json.optJSONObject("support_meta_info")?.let { SupportMetaInfo(it) },
        json.optJSONObject("support_meta_info_v2")?.let { SupportMetaInfoV2(it) }
    )

    /**
     * Not a constructor property, so equals, hashCode and copy see it only through chatId.
     */
    override val chatRequest: ChatRequest
        get() = ChatIds.fromChatId(chatId)

    companion object
}
