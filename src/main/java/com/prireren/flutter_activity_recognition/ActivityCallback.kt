/*
 * What activity recognition hands back while listening: an error, a detected activity (JSON of
 * ActivityData) or transitions (JSON list of TransitionEvent).
 */
package com.prireren.flutter_activity_recognition

import com.prireren.flutter_activity_recognition.errors.ErrorCodes

interface ActivityCallback {
    fun onError(errorCode: ErrorCodes)
    fun onActivity(activityJson: String)
    fun onTransitions(transitionsJson: String)
}
