/*
 * Channel payload for a delivered JWT, marked when it came from storage rather than a new request;
 * fromList expects the field order toList writes.
 */
package ru.yandex.yx_antirobot.pigeon

data class TokenResultSuccessData(
    val jwtToken: String,
    val isFromCache: Boolean
) {
    fun toList(): List<Any?> = listOf(
        jwtToken,
        isFromCache
    )

    companion object {
        fun fromList(__pigeon_list: List<Any?>): TokenResultSuccessData {
            return TokenResultSuccessData(
                jwtToken = __pigeon_list[0] as String,
                isFromCache = __pigeon_list[1] as Boolean
            )
        }
    }
}
