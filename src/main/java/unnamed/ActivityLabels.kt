/*
 * Maps Google activity-recognition integer codes to fixed uppercase labels, with UNKNOWN or LOW as
 * the fallback.
 */
package unnamed

import com.google.android.gms.location.ActivityTransition
import com.google.android.gms.location.DetectedActivity

class ActivityLabels {
    companion object {
        fun activityLabel(type: Int): String = when (type) {
            DetectedActivity.STILL -> "STILL"
            // ON_FOOT and TILTING are reported as WALKING, not as labels of their own.
            DetectedActivity.WALKING,
            DetectedActivity.ON_FOOT,
            DetectedActivity.TILTING -> "WALKING"
            DetectedActivity.RUNNING -> "RUNNING"
            DetectedActivity.IN_VEHICLE -> "IN_VEHICLE"
            DetectedActivity.ON_BICYCLE -> "ON_BICYCLE"
            else -> "UNKNOWN"
        }

        /**
         * The ranges share 80 and the first match wins, so 80 gives HIGH and 79 gives MEDIUM.
         * Anything outside 50..100, such as 101 or -5, falls to LOW.
         */
        fun confidenceLabel(confidence: Int): String = when (confidence) {
            in 80..100 -> "HIGH"
            in 50..80 -> "MEDIUM"
            else -> "LOW"
        }

        fun transitionLabel(transition: Int): String = when (transition) {
            ActivityTransition.ACTIVITY_TRANSITION_ENTER -> "ENTER"
            ActivityTransition.ACTIVITY_TRANSITION_EXIT -> "EXIT"
            else -> "UNKNOWN"
        }
    }
}
