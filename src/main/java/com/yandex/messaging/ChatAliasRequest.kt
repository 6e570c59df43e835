/*
 * Chat request variant that carries an optional, possibly null, alias string.
 */
package com.yandex.messaging

interface ChatAliasRequest : ChatRequest {
    val alias: String?
}
