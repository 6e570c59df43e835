/*
 * Parameters for creating a channel; every value except the public flag may be null.
 */
package com.yandex.messaging

import com.yandex.messaging.files.ImageFileInfo

interface CreateChannelRequest : ChatRequest {
    fun name(): String?
    fun description(): String?
    fun getAvatar(): ImageFileInfo?
    fun isPublic(): Boolean
    fun getMemberIds(): Array<String>?
    fun getInviteLink(): String?
}
