/*
 * Request to open the private chat with one user, built directly or from JSON. Its ChatRequest is
 * produced from the user id through ChatIds on each read.
 */
package ru.yandex.pro.ya_messenger_platform.logic.chats

import com.yandex.messaging.ChatRequest
import org.json.JSONObject
import ru.yandex.pro.ya_messenger_platform.logic.models.CallbackIcon
import ru.yandex.pro.ya_messenger_platform.logic.models.SupportMetaInfo
import ru.yandex.pro.ya_messenger_platform.logic.models.SupportMetaInfoV2
import unnamed.ChatIds

/**
 * Opens the private chat with one user. userId is private, so callers reach the chat only through
 * chatRequest, but data-class equality and copy still cover userId along with the seven overridden
 * fields.
 */
data class OpenPrivateChatRequest(
    private val userId: String,
    override val source: String,
    override val title: String?,
    override val subtitle: String?,
    override val initialText: String?,
    override val callbackIcons: List<CallbackIcon>,
    override val supportMetaInfo: SupportMetaInfo?,
    override val supportMetaInfoV2: SupportMetaInfoV2?
) : OpenChatRequest() {
    /**
     * user_id, source and callback_icons are required, and getString or getJSONArray throws
     * JSONException when they are missing. title, subtitle and initial_text become null when
     * missing, empty or JSON null, so "title": "" gives a null title. The support meta fields stay
     * null unless the key holds a JSON object.
     */
    constructor(json: JSONObject) : this(
        json.getString("user_id"),
        json.getString("source"),
        json.optString("title").takeIf { it.isNotEmpty() && !json.isNull("title") },
        json.optString("subtitle").takeIf { it.isNotEmpty() && !json.isNull("subtitle") },
        json.optString("initial_text").takeIf { it.isNotEmpty() && !json.isNull("initial_text") },
        parseCallbackIcons(json.getJSONArray("callback_icons")),
        json.optJSONObject("support_meta_info")?.let { SupportMetaInfo(it) },
        json.optJSONObject("support_meta_info_v2")?.let { SupportMetaInfoV2(it) }
    )

    /**
     * Has a getter but no backing field, so each read calls ChatIds.fromUserId(userId) again
     * instead of returning a stored ChatRequest.
     */
    override val chatRequest: ChatRequest
        get() = ChatIds.fromUserId(userId)
}
