/*
 * Describes one call: read-only info, call and connection state, media state and statistics, plus
 * accept, hang-up and mute actions and listener registration.
 */
package com.yandex.messaging.calls.call

import com.yandex.messaging.ChatRequest
import java.util.Date

internal interface Call {

    val info: CallInfo

    val state: CallState

    val connection: CallState

    val mediaState: MediaState

    val statistics: Statistics

    fun accept()

    fun hangUp()

    fun setMuted(muted: Boolean)

    /**
     * Nullable, so callers must handle a call that has no session.
     */
    val session: Session?

    enum class Status {
        NEW,

        DIALING,

        RINGING,

        ACCEPTING,

        CONNECTING,

        CONNECTED,

        ENDED;
    }

    enum class Direction {
        INCOMING, OUTGOING;
    }

    class CallInfo {

        val status: Status
            get() = throw NullPointerException()

        val direction: Direction
            get() = throw NullPointerException()

        val chatRequest: ChatRequest
            get() = throw NullPointerException()

        val peerName: String
            get() = throw NullPointerException()

        val startTime: Date
            get() = throw NullPointerException()
    }

    /**
     * To unregister a listener, pass the same instance to removeListener.
     */
    fun addListener(listener: CallListener)

    fun removeListener(listener: CallListener)
}
