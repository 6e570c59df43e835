/*
 * Receives Play services' activity recognition results (through the PendingIntents that
 * ActivityRecognitionManager registers) and stores them as JSON in the plugin's preferences:
 * "activity" for a detected activity, "transitions" for transitions; the manager's preferences
 * listener hands each on and takes it out.
 */
package com.prireren.flutter_activity_recognition.service

import android.app.IntentService
import android.content.Context
import android.content.Intent
import com.google.android.gms.location.ActivityRecognitionResult
import com.google.android.gms.location.ActivityTransitionResult
import com.google.gson.Gson
import com.prireren.flutter_activity_recognition.models.ActivityData

@Suppress("DEPRECATION")
class ActivityTransitionIntentService : IntentService("ActivityTransitionIntentService") {
    data class TransitionEvent(val activityType: String, val transitionType: String)

    override fun onHandleIntent(intent: Intent?) {
        val prefs = getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
        if (ActivityTransitionResult.hasResult(intent)) {
            val events = ActivityTransitionResult.extractResult(intent!!)?.transitionEvents.orEmpty().map {
                TransitionEvent(ActivityData.activityName(it.activityType), ActivityData.transitionName(it.transitionType))
            }
            prefs.putString(KEY_TRANSITIONS, Gson().toJson(events))
        } else if (ActivityRecognitionResult.hasResult(intent)) {
            val activity = ActivityRecognitionResult.extractResult(intent!!)?.mostProbableActivity ?: return
            prefs.putString(KEY_ACTIVITY, Gson().toJson(ActivityData(ActivityData.activityName(activity.type), activity.confidence)))
        }
        prefs.apply()
    }

    companion object {
        const val PREFS = "flutter_activity_recognition"
        const val KEY_ACTIVITY = "activity"
        const val KEY_TRANSITIONS = "transitions"
    }
}
