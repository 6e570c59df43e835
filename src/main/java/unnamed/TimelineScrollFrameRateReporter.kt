/*
 * Configures the shared RecyclerView scroll frame-rate reporter for the timeline by fixing its
 * event name to timeline_scroll_framerate and passing the other dependencies through unchanged.
 */
package unnamed

import android.app.Activity
import com.yandex.messaging.analytics.fps.RecyclerViewScrollFrameRateReporter

class TimelineScrollFrameRateReporter(
    activity: Activity,
    analytics: AnalyticsReporter,
    hostNameProvider: HostNameProvider,
    connectionStatusHolder: ConnectionStatusHolder
) : RecyclerViewScrollFrameRateReporter(
    "timeline_scroll_framerate",
    activity,
    analytics,
    hostNameProvider,
    connectionStatusHolder
)
