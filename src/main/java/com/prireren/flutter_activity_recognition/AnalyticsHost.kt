/*
 * Queues analytics events in an unbounded coroutine channel and forwards each one, as Gson JSON,
 * to a Flutter event sink. send enqueues events, subscribe runs the loop that drains them, and
 * close closes the channel once the events already queued have been delivered.
 */
package com.prireren.flutter_activity_recognition

import com.google.gson.Gson
import io.flutter.plugin.common.EventChannel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AnalyticsEvent

class AnalyticsHost {

    /**
     * UNLIMITED capacity means send never suspends waiting for a consumer.
     */
    private val events = Channel<AnalyticsEvent>(Channel.UNLIMITED)

    private val gson = Gson()

    fun send(event: AnalyticsEvent) {
        events.trySend(event)
    }

    fun subscribe(events: EventChannel.EventSink) {
        GlobalScope.launch(Dispatchers.Default) {
            for (event in this@AnalyticsHost.events) {
                val json = gson.toJson(event)
                // EventSink calls must run on the platform main thread.
                withContext(Dispatchers.Main) {
                    events.success(json)
                }
            }
        }
    }

    fun close() {
        send(AnalyticsEvent(type = AnalyticsEventType.ActivityStreamUnsubscribed))
        events.close()
    }
}
