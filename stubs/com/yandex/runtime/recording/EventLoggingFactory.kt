// Stand-in for the Yandex runtime (recording): hands out the one event log.
package com.yandex.runtime.recording

object EventLoggingFactory {
    private val eventLogging = EventLogging()

    @JvmStatic
    fun getEventLogging(): EventLogging = eventLogging
}
