/*
 * Chat request variant that carries an optional, possibly null, alias string.
 */
package com.yandex.messaging

interface ChatAliasRequest : ChatRequest {
    fun alias(): String?
}
