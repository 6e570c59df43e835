/*
 * Receives JSON messages from page JavaScript and routes them to registered ChannelListener
 * objects. Adding, clearing, reading and pruning the listener list all run inside coroutines
 * launched on one scope, not on the calling thread. A message that carries an error is only
 * reported to analytics. A Response goes to the listeners whose id matches, and those listeners
 * are then dropped. If the data has a type, the message also goes to listeners of that event type,
 * and one-shot listeners are removed.
 */
package com.yandex.messaging.miniapps.js

import android.webkit.JavascriptInterface
import kotlinx.coroutines.launch
import org.json.JSONObject
import unnamed.AnalyticsReporter
import unnamed.ChannelListener
import unnamed.ChannelMessage
import unnamed.ICoroutineScopes
import unnamed.JsonUtils

class MiniAppJsInterface(private val analytics: AnalyticsReporter, coroutineScopes: ICoroutineScopes) {

    private val listeners = mutableListOf<ChannelListener>()
    private val scope = coroutineScopes.createScope(true)

    fun addListener(listener: ChannelListener) {
        scope.launch {
            listeners.add(listener)
        }
    }

    fun clearListeners() {
        scope.launch {
            listeners.clear()
        }
    }

    /**
     * WebView calls this on its own thread. A malformed string makes JSONObject throw
     * JSONException back to the caller.
     */
    @JavascriptInterface
    fun receiveMessage(rawMessage: String) {
        val message = ChannelMessage(JSONObject(rawMessage))

        message.error?.let {
            analytics.reportEvent(
                "csat_error_js_message",
                "error", it.message
            )

            return
        }

        // This branch does not return, so a Response whose data also carries a type reaches event
        // listeners as well.
        if (message.type == ChannelMessageType.Response.value) {
            scope.launch {
                val readyToRemove = mutableSetOf<ChannelListener>()
                // A response without an id reaches no listener.
                val id = message.id ?: return@launch
                listeners
                    .filter { it.id == id }
                    .forEach {
                        it.onMessage(message)
                        readyToRemove.add(it)
                    }
                listeners.removeAll(readyToRemove)
            }
        }

        val jsonData = message.data
        val type = if (jsonData == null) null else JsonUtils.getStringOrNull(jsonData, "type")

        if (type == null) return

        scope.launch {
            val readyToRemove = mutableSetOf<ChannelListener>()
            listeners
                .filter {
                    it.eventType.value == type && !it.skipsEvents
                }
                .forEach {
                    it.onMessage(message)

                    // Other listeners stay registered for later events. Removals are collected and
                    // applied after the loop.
                    if (it.isOneShot) {
                        readyToRemove.add(it)
                    }
                }
            listeners.removeAll(readyToRemove)
        }
    }
}
