/*
 * Handles set-height events by reading an integer height from the payload's "data" field, passing
 * it to heightCallback if one is set, and always answering the JavaScript side with a success
 * event for the message id. Analytics record each received height, including a null one.
 */
package com.yandex.messaging.miniapps.js.listeners

import com.yandex.messaging.ChatRequest
import com.yandex.messaging.miniapps.js.ChannelEventType
import kotlinx.coroutines.launch
import unnamed.AnalyticsReporter
import unnamed.ChannelEventListener
import unnamed.ChannelMessage
import unnamed.HeightParser
import unnamed.JsEngine
import unnamed.JsExecutor
import unnamed.MessageParser
import unnamed.MiniAppScope

internal class SetHeightListener(
    private val chatRequest: ChatRequest,
    private val miniAppScope: MiniAppScope,
    private val jsExecutor: JsExecutor,
    private val jsEngine: JsEngine,
    private val analytics: AnalyticsReporter
) : ChannelEventListener(ChannelEventType.SetHeight) {
    /**
     * Set by the owner to receive each parsed height; it is invoked from a coroutine in
     * miniAppScope.
     */
    var heightCallback: ((Int?) -> Unit)? = null

    override fun handle(message: ChannelMessage) {
        // Reads the integer "data" field of the payload, null if absent or not a number
        val height = message.payload
            ?.let(MessageParser::toJsonObject)
            ?.let { it["data"] }
            ?.let(HeightParser::toPrimitive)
            ?.let(HeightParser::toIntOrNull)
        analytics.report(
            "csat_setHeight_received",
            "messageId", message.messageId,
            "height", height
        )
        miniAppScope.launch {
            // A null height skips the callback, yet success is still reported and sent below.
            height?.let { heightCallback?.invoke(it) }
            analytics.report("csat_setHeight_success", "messageId", message.messageId)
            jsExecutor.send(jsEngine.createSuccessEvent(message.messageId))
        }
    }
}
