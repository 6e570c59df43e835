// Stand-in for the maker's chat SDK (com.yandex.messaging, not served by any registry): reads a
// chat's kind from its flag bits, one bit per kind.
package com.yandex.messaging.internal.entities

object ChatFlags {
    const val CHANNEL = 1L
    const val GROUP = 1L shl 1
    const val HIDDEN = 1L shl 2
    const val CHAT_WITH_BOT = 1L shl 3
    const val CHAT_WITH_SUPPORT_BOT = 1L shl 4
    const val PUBLIC = 1L shl 5
    const val SAVED_MESSAGES = 1L shl 6
    const val READ_ONLY = 1L shl 7
    const val PRIVATE = 1L shl 8
    const val WRITING_WITHOUT_AUTH = 1L shl 9
    const val GUEST = 1L shl 10

    fun isChannel(flags: Long) = flags and CHANNEL != 0L
    fun isGroup(flags: Long) = flags and GROUP != 0L
    fun isHidden(flags: Long) = flags and HIDDEN != 0L
    fun isChatWithBot(flags: Long) = flags and CHAT_WITH_BOT != 0L
    fun isChatWithSupportBot(flags: Long) = flags and CHAT_WITH_SUPPORT_BOT != 0L
    fun isPublic(flags: Long) = flags and PUBLIC != 0L
    fun isSavedMessages(flags: Long) = flags and SAVED_MESSAGES != 0L
    fun isReadOnly(flags: Long) = flags and READ_ONLY != 0L
    fun isPrivate(flags: Long) = flags and PRIVATE != 0L
    fun allowsWritingWithoutAuth(flags: Long) = flags and WRITING_WITHOUT_AUTH != 0L
    fun isGuest(flags: Long) = flags and GUEST != 0L
}
