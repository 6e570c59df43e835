/*
 * Reports frame rate while the thread list scrolls by reusing the RecyclerView scroll reporter
 * with the fixed metric name threadlist_scroll_framerate and passing every other argument through.
 */
package unnamed

import android.app.Activity
import com.yandex.messaging.analytics.fps.RecyclerViewScrollFrameRateReporter

class ThreadListScrollFrameRateReporter(
    activity: Activity,
    analytics: AnalyticsReporter,
    hostNameProvider: HostNameProvider,
    connectionStatusHolder: ConnectionStatusHolder
) :
    RecyclerViewScrollFrameRateReporter(
        "threadlist_scroll_framerate",
        activity,
        analytics,
        hostNameProvider,
        connectionStatusHolder
    )
