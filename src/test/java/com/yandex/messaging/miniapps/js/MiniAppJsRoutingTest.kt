/*
 * Feeds JSON messages into MiniAppJsInterface and checks where each one lands. A response goes to
 * the listener with a matching id, and a request goes by its data.type to the listener registered
 * for that event type. A message carrying an error reaches analytics rather than a listener. Each
 * message is received and the main looper is idled, so its handling finishes before the next one
 * arrives. Listeners record into local lists, JsMiniApp's executor records every script sent back,
 * and an SdkLogger records analytics events.
 */
package com.yandex.messaging.miniapps.js

import android.os.Looper
import com.yandex.messaging.ExistingChatRequest
import com.yandex.messaging.domain.botrequest.SendBotRequestUseCase
import com.yandex.messaging.miniapps.js.listeners.CommitListener
import com.yandex.messaging.miniapps.js.listeners.SetHeightListener
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.AnalyticsReporter
import unnamed.ChannelListener
import unnamed.ChannelMessage
import unnamed.CoroutineDispatchers
import unnamed.CoroutineScopes
import unnamed.HostAnalytics
import unnamed.JsEngine
import unnamed.JsExecutor
import unnamed.MiniAppScope
import unnamed.SdkLogger

/** Mini-app JS messages: responses by id (once), events by type (one-shot listeners once), errors only to analytics. */
@RunWith(RobolectricTestRunner::class)
class MiniAppJsRoutingTest {
    /**
     * Holds each analytics event as "name params", so the last one can be compared with a plain
     * string.
     */
    private val events = mutableListOf<String>()
    private val analytics = AnalyticsReporter(RuntimeEnvironment.getApplication(), HostAnalytics(object : SdkLogger {
        override fun onEvent(event: String, params: Map<String, Any>?) { events += "$event $params" }
    }))
    private val js = JsMiniApp()

    /**
     * Keeps every script handed to the executor, from which the test later reads which message ids
     * got a reply.
     */
    private class JsMiniApp {
        val sent = mutableListOf<String>()
        val executor = JsExecutor { sent += it }
    }

    /**
     * Idling after each message keeps the deliveries ordered and complete before the assertions
     * run.
     */
    private fun receive(jsInterface: MiniAppJsInterface, json: String) {
        jsInterface.receiveMessage(json)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun routesResponsesByIdAndEventsByType() {
        // Both dispatchers run on the main looper, so receive()'s idle drains all routing work.
        val jsInterface = MiniAppJsInterface(analytics, CoroutineScopes(CoroutineDispatchers(Looper.getMainLooper(), Looper.getMainLooper())))
        val got = mutableListOf<String>()
        // Only "r1" matches this listener. "r2" reaches nobody, and the repeated "r1" is not
        // delivered a second time, so the listener records exactly one response.
        val response = object : ChannelListener {
            override val id = "r1"
            override fun onMessage(message: ChannelMessage) { got += "response ${message.id}" }
        }
        // Because it is one-shot, this listener takes "n1" and is then gone, so "n2" is recorded
        // nowhere.
        val oneShotNotify = object : ChannelListener {
            override val eventType = ChannelEventType.Notify
            override val isOneShot = true
            override fun onMessage(message: ChannelMessage) { got += "notify ${message.id}" }
        }
        val heights = mutableListOf<Int>()
        val scope = MiniAppScope(Dispatchers.Unconfined)
        val chat = ExistingChatRequest("0/0/7")
        val bot = SendBotRequestUseCase()
        // The callback stores -1 for a null height. The expected [320] therefore shows that the
        // non-numeric "tall" never reaches the callback at all, not even as null.
        val setHeight = SetHeightListener(chat, scope, js.executor, JsEngine(), analytics).apply { heightCallback = { heights += it ?: -1 } }
        // Registration order is response, notify, setHeight, commit. Routing is by id or type, not
        // by position.
        listOf(response, oneShotNotify, setHeight, CommitListener(chat, bot, scope, js.executor, JsEngine(), analytics)).forEach(jsInterface::addListener)

        receive(jsInterface, """{"id": "r2", "type": "response"}""")
        receive(jsInterface, """{"id": "r1", "type": "response"}""")
        receive(jsInterface, """{"id": "r1", "type": "response"}""")
        receive(jsInterface, """{"id": "n1", "type": "request", "data": {"type": "notify"}}""")
        receive(jsInterface, """{"id": "n2", "type": "request", "data": {"type": "notify"}}""")
        receive(jsInterface, """{"id": "h1", "type": "request", "data": {"type": "setHeight", "data": 320}}""")
        receive(jsInterface, """{"id": "h2", "type": "request", "data": {"type": "setHeight", "data": "tall"}}""")
        receive(jsInterface, """{"id": "c1", "type": "request", "data": {"type": "commit", "data": {"score": 5}}}""")
        // This commit carries an error. It produces no reply script and no bot request, only the
        // csat_error_js_message event with the error's message.
        receive(jsInterface, """{"id": "e1", "type": "request", "data": {"type": "commit"}, "error": {"message": "page failed"}}""")

        assertEquals(listOf("response r1", "notify n1"), got)
        assertEquals(listOf(320), heights)
        // The regex pulls each reply's "id". "h2" still gets a reply even though its height was
        // rejected, and "c1" gets one after its request is sent.
        assertEquals(listOf("h1", "h2", "c1"), js.sent.map { Regex("\"id\":\"(\\w+)\"").find(it)!!.groupValues[1] })
        // The commit's data object becomes the params of a miniapp_commit event sent once through
        // the bot request use case.
        assertEquals("""{"event":"miniapp_commit","params":{"score":5}}""", bot.sent.single().payload.toString())
        assertEquals("csat_error_js_message {error=page failed}", events.last())
    }
}
