/*
 * Parameters for creating a group chat, with secret and public flags; the other values may be
 * null.
 */
package com.yandex.messaging

import com.yandex.messaging.files.ImageFileInfo

interface CreateGroupChatRequest : ChatRequest {
    fun name(): String?
    fun description(): String?
    fun getAvatar(): ImageFileInfo?
    fun isSecret(): Boolean
    fun getMemberIds(): Array<String>?
    fun getInviteLink(): String?
    fun isPublic(): Boolean
}
