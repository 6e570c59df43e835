/*
 * Stands in for Google Play services' activity recognition (com.google.android.gms.location,
 * served only as an AAR; the recognition itself runs in Play services, which can't be had). The
 * client keeps the PendingIntents it is given; what Play services would detect is handed in by
 * the host (reportTransition, reportActivity) and delivered through those PendingIntents with
 * the result in the intent's extras, as Play services does.
 */
package com.google.android.gms.location

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import com.google.android.gms.tasks.Task

/**
 * Takes repeated transitions as they are; Play services' constructor throws
 * IllegalArgumentException on a duplicate.
 */
class ActivityTransitionRequest(val transitions: List<ActivityTransition>)

class ActivityTransitionEvent(val activityType: Int, val transitionType: Int, val elapsedRealTimeNanos: Long)

class ActivityTransitionResult(val transitionEvents: List<ActivityTransitionEvent>) {
    companion object {
        private const val EXTRA = "com.google.android.gms.location.EXTRA_TRANSITION_RESULT"

        @JvmStatic
        fun hasResult(intent: Intent?) = intent?.hasExtra(EXTRA) == true

        @JvmStatic
        fun extractResult(intent: Intent): ActivityTransitionResult? = intent.getLongArrayExtra(EXTRA)?.let { values ->
            ActivityTransitionResult(values.toList().chunked(3).map { (type, transition, time) -> ActivityTransitionEvent(type.toInt(), transition.toInt(), time) })
        }

        internal fun toIntent(events: List<ActivityTransitionEvent>) =
            Intent().putExtra(EXTRA, events.flatMap { listOf(it.activityType.toLong(), it.transitionType.toLong(), it.elapsedRealTimeNanos) }.toLongArray())
    }
}

class ActivityRecognitionResult(val probableActivities: List<DetectedActivity>, val time: Long, val elapsedRealtimeMillis: Long) {
    /**
     * An empty list gives UNKNOWN at confidence 0 here; Play services refuses to build a result
     * without any detected activity.
     */
    val mostProbableActivity: DetectedActivity get() = probableActivities.maxByOrNull { it.confidence } ?: DetectedActivity(DetectedActivity.UNKNOWN, 0)

    companion object {
        private const val EXTRA = "com.google.android.gms.location.EXTRA_ACTIVITY_RESULT"

        @JvmStatic
        fun hasResult(intent: Intent?) = intent?.hasExtra(EXTRA) == true

        // Stamps time and elapsedRealtimeMillis when extractResult is called, whereas Play
        // services' result carries the time of the detection itself.
        @JvmStatic
        fun extractResult(intent: Intent): ActivityRecognitionResult? = intent.getIntArrayExtra(EXTRA)?.let { values ->
            ActivityRecognitionResult(values.toList().chunked(2).map { (type, confidence) -> DetectedActivity(type, confidence) },
                System.currentTimeMillis(), SystemClock.elapsedRealtime())
        }

        internal fun toIntent(activities: List<DetectedActivity>) =
            Intent().putExtra(EXTRA, activities.flatMap { listOf(it.type, it.confidence) }.toIntArray())
    }
}

class ActivityRecognitionClient internal constructor(private val context: Context) {
    /**
     * The interval is kept but never read: results come only when the host calls reportActivity.
     */
    fun requestActivityUpdates(detectionIntervalMillis: Long, intent: PendingIntent): Task<Void?> =
        Task<Void?>(null, null).also { synchronized(ActivityRecognition) { ActivityRecognition.updates[intent] = detectionIntervalMillis } }

    fun removeActivityUpdates(intent: PendingIntent): Task<Void?> =
        Task<Void?>(null, null).also { synchronized(ActivityRecognition) { ActivityRecognition.updates.remove(intent) } }

    fun requestActivityTransitionUpdates(request: ActivityTransitionRequest, intent: PendingIntent): Task<Void?> =
        Task<Void?>(null, null).also { synchronized(ActivityRecognition) { ActivityRecognition.transitions[intent] = request } }

    fun removeActivityTransitionUpdates(intent: PendingIntent): Task<Void?> =
        Task<Void?>(null, null).also { synchronized(ActivityRecognition) { ActivityRecognition.transitions.remove(intent) } }
}

object ActivityRecognition {
    internal val updates = mutableMapOf<PendingIntent, Long>()
    internal val transitions = mutableMapOf<PendingIntent, ActivityTransitionRequest>()

    @JvmStatic
    fun getClient(context: Context) = ActivityRecognitionClient(context)

    /** Play services saw this transition: sent to each request that asked for it. */
    fun reportTransition(context: Context, activityType: Int, transitionType: Int) {
        val event = ActivityTransitionEvent(activityType, transitionType, SystemClock.elapsedRealtimeNanos())
        synchronized(this) { transitions.filterValues { request -> request.transitions.any { it.activityType == activityType && it.transitionType == transitionType } }.keys.toList() }
            .forEach { it.send(context, 0, ActivityTransitionResult.toIntent(listOf(event))) }
    }

    /** Play services' periodic detection: sent to each activity-updates request. */
    fun reportActivity(context: Context, activities: List<DetectedActivity>) {
        synchronized(this) { updates.keys.toList() }.forEach { it.send(context, 0, ActivityRecognitionResult.toIntent(activities)) }
    }
}
