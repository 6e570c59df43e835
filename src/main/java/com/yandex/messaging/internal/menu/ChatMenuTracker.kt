/*
 * Reports chat menu analytics. Opening a session emits an "opened" event and returns a session
 * object. That session then stamps its later group-call and close events with the same chat id and
 * source.
 */
package com.yandex.messaging.internal.menu

import unnamed.AnalyticsReporter
import unnamed.OngoingMeetingStatus

class ChatMenuTracker(private val analytics: AnalyticsReporter) {

    /**
     * As an inner class it reports through the outer tracker's reporter. It keeps the chat id and
     * source fixed for every event it sends.
     */
    inner class ChatMenuSession(private val chatId: String, private val source: String) {
        fun reportGroupCallStart(ongoingMeetingStatus: OngoingMeetingStatus) {
            analytics.reportEventWithValues(
                "group call start clicked",
                "chat id", chatId,
                "source", source,
                "has ongoing private call", ongoingMeetingStatus.privateCall() != null,
                "group call", ongoingMeetingStatus.meeting().groupCall(),
                "meeting id", ongoingMeetingStatus.meeting().meetingId()
            )
        }

        fun reportClosed() {
            analytics.reportEvent("chat menu closed", "chat id", chatId, "source", source)
        }
    }

    fun openSession(chatId: String, source: String): ChatMenuSession {
        // The session is built before the opened event is reported, but nothing in it depends on
        // that event.
        val session = ChatMenuSession(chatId, source)
        analytics.reportEvent("chat menu opened", "chat id", chatId, "source", source)
        return session
    }
}
