// Stand-in for the AppMetrica SDK's MVI events reporter (AppMetricaYandex.getMviEventsReporter()):
// keeps the name of each screen event it is given, in order, and the confirmed suffixes, safely
// from any thread.
package io.appmetrica.analytics

import android.os.Bundle
import java.util.concurrent.CopyOnWriteArrayList

class MviEventsReporter {
    val events: MutableList<String> = CopyOnWriteArrayList()
    val confirmedSuffixes: MutableList<Set<String>> = CopyOnWriteArrayList()

    fun onTouchEvent(screen: MviScreen, event: MviTouchEvent) {
        events += "touch"
    }

    fun onCreate(screen: MviScreen, savedInstanceState: Bundle?, timestamp: MviTimestamp, config: Any?, delayedReporting: Boolean) {
        events += "create"
    }

    fun onStart(screen: MviScreen, timestamp: MviTimestamp) {
        events += "start"
    }

    fun onStop(screen: MviScreen) {
        events += "stop"
    }

    fun onDestroy(screen: MviScreen) {
        events += "destroy"
    }

    fun onFirstFrameDrawn(screen: MviScreen, timestamp: MviTimestamp) {
        events += "firstFrameDrawn"
    }

    fun onFullyDrawn(screen: MviScreen, timestamp: MviTimestamp) {
        events += "fullyDrawn"
    }

    fun confirmReporting(screen: MviScreen, suffixes: Set<String>) {
        events += "confirm"
        confirmedSuffixes += suffixes
    }
}
