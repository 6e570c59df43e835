/*
 * Channel payload for a failed token request; fromList must read fields in toList's order and
 * throws if the raw value is not a known TypeError.
 */
package ru.yandex.yx_antirobot.pigeon

data class TokenResultErrorData(
    val message: String,
    val type: TypeError
) {
    fun toList(): List<Any?> = listOf(
        message,
        type.raw
    )

    companion object {
        fun fromList(__pigeon_list: List<Any?>): TokenResultErrorData {
            return TokenResultErrorData(
                message = __pigeon_list[0] as String,
                type = TypeError.ofRaw(__pigeon_list[1] as Int)!!
            )
        }
    }
}
