/*
 * Pairs an analytics event type with an optional untyped payload, null by default.
 */
package unnamed

import com.prireren.flutter_activity_recognition.AnalyticsEventType

data class AnalyticsEvent(
    val type: AnalyticsEventType,
    val data: Any? = null,
)
