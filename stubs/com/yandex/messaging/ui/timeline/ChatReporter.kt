// Stand-in for the chat SDK's ChatReporter (the rest of the maker's library): the chat screen's analytics; it keeps the events it is given, in order.
package com.yandex.messaging.ui.timeline

import unnamed.ReporterSource

class ChatReporter {
    val events = mutableListOf<String>()

    fun logReport() {
        events += "report"
    }

    fun logBlock() {
        events += "block"
    }

    fun logDelete() {
        events += "delete"
    }

    fun logCall(source: ReporterSource) {
        events += "call ${source.name}"
    }
}
