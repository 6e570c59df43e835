/*
 * Request to open a chat addressed by alias, built directly or from JSON. Its ChatRequest is
 * produced from the alias through ChatIds on each read.
 */
package ru.yandex.pro.ya_messenger_platform.logic.chats

import com.yandex.messaging.ChatRequest
import org.json.JSONObject
import ru.yandex.pro.ya_messenger_platform.logic.models.CallbackIcon
import ru.yandex.pro.ya_messenger_platform.logic.models.SupportMetaInfo
import ru.yandex.pro.ya_messenger_platform.logic.models.SupportMetaInfoV2
import unnamed.ChatIds

data class OpenAliasChatRequest(
    private val alias: String,
    override val source: String,
    override val title: String?,
    override val subtitle: String?,
    override val initialText: String?,
    override val callbackIcons: List<CallbackIcon>,
    override val supportMetaInfo: SupportMetaInfo?,
    override val supportMetaInfoV2: SupportMetaInfoV2?
) : OpenChatRequest() {
    /**
     * alias, source and callback_icons are required, and a missing one makes the get call throw.
     * optString returns an empty string for an absent key, which takeIf turns into null, so an
     * absent key, a null and "" all become null. The support objects stay null unless they are present as
     * JSON objects.
     */
    constructor(json: JSONObject) : this(
        json.getString("alias"),
        json.getString("source"),
        json.optString("title").takeIf { it.isNotEmpty() && !json.isNull("title") },
        json.optString("subtitle").takeIf { it.isNotEmpty() && !json.isNull("subtitle") },
        json.optString("initial_text").takeIf { it.isNotEmpty() && !json.isNull("initial_text") },
        parseCallbackIcons(json.getJSONArray("callback_icons")),
        json.optJSONObject("support_meta_info")?.let { SupportMetaInfo(it) },
        json.optJSONObject("support_meta_info_v2")?.let { SupportMetaInfoV2(it) }
    )

    /**
     * Not a constructor property, so equals, hashCode and copy see it only through alias.
     */
    override val chatRequest: ChatRequest
        get() = ChatIds.fromAlias(alias)

    companion object
}
