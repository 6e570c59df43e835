/*
 * The push token the SDK registers with, and its kind.
 */
package ru.yandex.pro.ya_messenger_platform.logic.models

import com.yandex.messaging.TokenType

data class CloudToken(val value: String, val type: TokenType)
