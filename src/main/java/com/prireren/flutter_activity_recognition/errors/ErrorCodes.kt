/*
 * Why activity recognition failed, and how a failure reaches the Dart stream (an error event
 * with the code's name).
 */
package com.prireren.flutter_activity_recognition.errors

import io.flutter.plugin.common.EventChannel

enum class ErrorCodes {
    ACTIVITY_RECOGNITION_PERMISSION_DENIED,
    ACTIVITY_UPDATES_REQUEST_FAILED,
    ACTIVITY_DATA_ENCODING_FAILED,
}

object ErrorReporter {
    fun sendError(events: EventChannel.EventSink, errorCode: ErrorCodes) {
        android.os.Handler(android.os.Looper.getMainLooper()).post { events.error(errorCode.name, errorCode.toString(), null) }
    }
}
