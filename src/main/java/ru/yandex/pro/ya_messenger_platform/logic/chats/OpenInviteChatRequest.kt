/*
 * Request to open a chat addressed by invite hash, built directly or from JSON. Its ChatRequest is
 * produced from the hash through ChatIds on each read.
 */
package ru.yandex.pro.ya_messenger_platform.logic.chats

import com.yandex.messaging.ChatRequest
import org.json.JSONObject
import ru.yandex.pro.ya_messenger_platform.logic.models.CallbackIcon
import ru.yandex.pro.ya_messenger_platform.logic.models.SupportMetaInfo
import ru.yandex.pro.ya_messenger_platform.logic.models.SupportMetaInfoV2
import unnamed.ChatIds

data class OpenInviteChatRequest(
    private val inviteHash: String,
    override val source: String,
    override val title: String?,
    override val subtitle: String?,
    override val initialText: String?,
    override val callbackIcons: List<CallbackIcon>,
    override val supportMetaInfo: SupportMetaInfo?,
    override val supportMetaInfoV2: SupportMetaInfoV2?
): OpenChatRequest() {
    /**
     * invite_hash, source and callback_icons are required, and a missing one makes the get call
     * throw. An absent or null text key and "" all end up as null through optString and takeIf. The
     * support objects stay null unless they are present as JSON objects.
     */
    constructor(json: JSONObject) : this(
        json.getString("invite_hash"),
        json.getString("source"),
        json.optString("title").takeIf { it.isNotEmpty() && !json.isNull("title") },
        json.optString("subtitle").takeIf { it.isNotEmpty() && !json.isNull("subtitle") },
        json.optString("initial_text").takeIf { it.isNotEmpty() && !json.isNull("initial_text") },
        parseCallbackIcons(json.getJSONArray("callback_icons")),
        json.optJSONObject("support_meta_info")?.let { SupportMetaInfo(it) },
        json.optJSONObject("support_meta_info_v2")?.let { SupportMetaInfoV2(it) }
    )

    /**
     * Not a constructor property, so equals, hashCode and copy see it only through inviteHash.
     */
    override val chatRequest: ChatRequest
        get() = ChatIds.fromInviteHash(inviteHash)

    companion object
}
