// Stand-in for the Yandex runtime (recording): receives the runtime's event-log events.
package com.yandex.runtime.recording

interface EventListener {
    fun onEvent(item: String, meta: Map<String, String>)
}
