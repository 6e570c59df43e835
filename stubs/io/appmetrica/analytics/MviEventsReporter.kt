// Stand-in for the AppMetrica SDK's MVI events reporter (AppMetricaYandex.getMviEventsReporter()):
// keeps the name of each screen event it is given, in order, and the confirmed suffixes.
package io.appmetrica.analytics

import android.os.Bundle

class MviEventsReporter {
    val events = mutableListOf<String>()
    val confirmedSuffixes = mutableListOf<Set<String>>()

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
