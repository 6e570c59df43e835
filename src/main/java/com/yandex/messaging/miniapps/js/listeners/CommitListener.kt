/*
 * Handles commit events from a mini app by forwarding the payload's "data" value to the chat's bot
 * as a "miniapp_commit" request, then telling the JavaScript side whether it worked with a success
 * or error event keyed by the message id. Analytics are reported on receipt and on each outcome.
 */
package com.yandex.messaging.miniapps.js.listeners

import com.yandex.messaging.ChatRequest
import com.yandex.messaging.domain.botrequest.SendBotRequestUseCase
import com.yandex.messaging.miniapps.js.ChannelEventType
import kotlinx.coroutines.launch
import org.json.JSONObject
import unnamed.AnalyticsReporter
import unnamed.ChannelEventListener
import unnamed.ChannelMessage
import unnamed.JsEngine
import unnamed.JsExecutor
import unnamed.MiniAppScope

internal class CommitListener(
    private val chatRequest: ChatRequest,
    private val sendBotRequestUseCase: SendBotRequestUseCase,
    private val miniAppScope: MiniAppScope,
    private val jsExecutor: JsExecutor,
    private val jsEngine: JsEngine,
    private val analytics: AnalyticsReporter
) : ChannelEventListener(ChannelEventType.Commit) {
    override fun handle(message: ChannelMessage) {
        analytics.report("csat_commit_received", "messageId", message.messageId)
        // data is null when the payload or its "data" entry is absent.
        val data = message.payload?.get("data")
        val botRequestPayload = JSONObject().apply {
            put("event", "miniapp_commit")
            put("params", data)
        }
        // The bot request runs in miniAppScope, so handle returns before any reply arrives.
        miniAppScope.launch {
            val result = sendBotRequestUseCase.execute(
                SendBotRequestUseCase.Params(chatRequest, botRequestPayload)
            )
            // The two checks are independent: a result with both fields set sends two events, and
            // one with neither sends none.
            if (result.error != null) {
                analytics.report("csat_commit_error", "messageId", message.messageId)
                jsExecutor.send(jsEngine.createErrorEvent(message.messageId))
            }
            if (result.success != null) {
                analytics.report("csat_commit_success", "messageId", message.messageId)
                jsExecutor.send(jsEngine.createSuccessEvent(message.messageId))
            }
        }
    }
}
