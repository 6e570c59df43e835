/*
 * One recognition result as Dart gets it: the activity, the confidence of a detected activity,
 * the transition (ENTER or EXIT) of a transition.
 */
package com.prireren.flutter_activity_recognition.models

import com.google.android.gms.location.ActivityTransition
import com.google.android.gms.location.DetectedActivity

data class ActivityData(
    val activityType: String,
    val confidence: Int? = null,
    val transitionType: String? = null,
) {
    companion object {
        fun activityName(type: Int) = when (type) {
            DetectedActivity.IN_VEHICLE -> "IN_VEHICLE"
            DetectedActivity.ON_BICYCLE -> "ON_BICYCLE"
            DetectedActivity.ON_FOOT -> "ON_FOOT"
            DetectedActivity.RUNNING -> "RUNNING"
            DetectedActivity.STILL -> "STILL"
            DetectedActivity.TILTING -> "TILTING"
            DetectedActivity.WALKING -> "WALKING"
            else -> "UNKNOWN"
        }

        fun transitionName(type: Int) = if (type == ActivityTransition.ACTIVITY_TRANSITION_ENTER) "ENTER" else "EXIT"
    }
}
