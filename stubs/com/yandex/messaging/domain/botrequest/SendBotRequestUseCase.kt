// Stand-in for the chat SDK's SendBotRequestUseCase (the rest of the maker's library), a type the
// profile graph holds a provider of: sends a bot request into a chat. The chat backend can't be
// had, so the requests are kept in memory (sent) and each is answered as delivered.
package com.yandex.messaging.domain.botrequest

import com.yandex.messaging.ChatRequest
import org.json.JSONObject

class SendBotRequestUseCase {
    class Params(val chatRequest: ChatRequest, val payload: JSONObject)

    class Result(val success: JSONObject?, val error: String?)

    val sent = mutableListOf<Params>()

    suspend fun execute(params: Params): Result {
        sent += params
        return Result(params.payload, null)
    }
}
