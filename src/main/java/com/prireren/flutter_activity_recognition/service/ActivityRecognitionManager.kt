/*
 * Runs activity recognition in the mode Dart chose: POLLING asks Play services for periodic
 * detections, TRANSITIONS for enter/exit transitions of the tracked activities. Results come back
 * through ActivityTransitionIntentService and the preferences it writes; the listener hands each
 * to the callback once and takes it out, so the next result, an identical one too, is a change.
 * Without the activity-recognition permission the callback gets an error. Only the latest stream
 * listener gets modes.
 */
package com.prireren.flutter_activity_recognition.service

import android.Manifest
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import com.google.android.gms.location.ActivityRecognition
import com.google.android.gms.location.ActivityTransition
import com.google.android.gms.location.ActivityTransitionRequest
import com.google.android.gms.location.DetectedActivity
import com.prireren.flutter_activity_recognition.ActivityCallback
import com.prireren.flutter_activity_recognition.AnalyticsEventType
import com.prireren.flutter_activity_recognition.AnalyticsHost
import com.prireren.flutter_activity_recognition.errors.ErrorCodes
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.produceIn
import kotlinx.coroutines.GlobalScope
import unnamed.AnalyticsEvent

class ActivityRecognitionManager(private val analyticsHost: AnalyticsHost) {
    enum class Mode { POLLING, TRANSITIONS }

    /**
     * A StateFlow keeps only its latest value and emits nothing when the new value equals the
     * current one. A new collector gets the current mode first; before any setMode, that is
     * TRANSITIONS.
     */
    private val mode = MutableStateFlow(Mode.TRANSITIONS)
    private var listener: SharedPreferences.OnSharedPreferenceChangeListener? = null

    /**
     * The analytics event is sent even when newMode equals the current mode, although the flow
     * emits nothing in that case.
     */
    fun setMode(newMode: Mode) {
        mode.value = newMode
        analyticsHost.send(AnalyticsEvent(AnalyticsEventType.ActivityRecognitionModeChanged, newMode.name))
    }

    private var modes: ReceiveChannel<Mode>? = null

    /** The modes for the one stream listener: a new listener's channel ends the previous one's. */
    @Synchronized
    fun modeChanges(): ReceiveChannel<Mode> {
        // The collecting coroutine runs in GlobalScope, bound to no lifecycle. It stops only when
        // its channel is cancelled, either here by the next call or by its receiver.
        modes?.cancel()
        return mode.produceIn(GlobalScope).also { modes = it }
    }

    /**
     * Both modes build the same Intent to the service and differ only in request code (1 or 2).
     * That keeps the two PendingIntents distinct, so each can be removed on its own.
     * FLAG_UPDATE_CURRENT reuses an existing intent with that code, and FLAG_MUTABLE lets Play
     * services add its result extras.
     */
    private fun pendingIntent(context: Context, code: Int) = PendingIntent.getService(
        context, code, Intent(context, ActivityTransitionIntentService::class.java),
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE,
    )

    @Synchronized
    fun startListening(context: Context, type: Mode, callback: ActivityCallback) {
        // Clearing first means a repeat call or a mode change replaces the old registration
        // instead of adding one. Because it runs before the permission check, a denied permission
        // leaves nothing registered.
        removeUpdates(context)
        if (context.checkSelfPermission(Manifest.permission.ACTIVITY_RECOGNITION) != PackageManager.PERMISSION_GRANTED) {
            callback.onError(ErrorCodes.ACTIVITY_RECOGNITION_PERMISSION_DENIED)
            return
        }
        val prefs = context.getSharedPreferences(ActivityTransitionIntentService.PREFS, Context.MODE_PRIVATE)
        listener = SharedPreferences.OnSharedPreferenceChangeListener { changed, key ->
            val json = changed.getString(key, null) ?: return@OnSharedPreferenceChangeListener
            changed.edit().remove(key).apply()
            // A string under any other key is read and removed as well, but it is not forwarded.
            when (key) {
                ActivityTransitionIntentService.KEY_ACTIVITY -> callback.onActivity(json)
                ActivityTransitionIntentService.KEY_TRANSITIONS -> callback.onTransitions(json)
            }
        }.also { prefs.registerOnSharedPreferenceChangeListener(it) }
        analyticsHost.send(AnalyticsEvent(AnalyticsEventType.PrefsListenerRegistered))
        val client = ActivityRecognition.getClient(context)
        val task = when (type) {
            // POLLING asks for a detection every 10 000 ms (ten seconds), delivered to the
            // request-code-1 intent.
            Mode.POLLING -> client.requestActivityUpdates(POLLING_INTERVAL_MS, pendingIntent(context, POLLING_CODE))
                .also { analyticsHost.send(AnalyticsEvent(AnalyticsEventType.ActivityUpdatesRequested)) }
            // One ActivityTransition is built per tracked activity and direction: 5 activities ×
            // ENTER/EXIT = 10 entries in the request.
            Mode.TRANSITIONS -> client.requestActivityTransitionUpdates(
                ActivityTransitionRequest(TRACKED.flatMap { activity ->
                    listOf(ActivityTransition.ACTIVITY_TRANSITION_ENTER, ActivityTransition.ACTIVITY_TRANSITION_EXIT).map {
                        ActivityTransition.Builder().setActivityType(activity).setActivityTransition(it).build()
                    }
                }),
                pendingIntent(context, TRANSITIONS_CODE),
            ).also { analyticsHost.send(AnalyticsEvent(AnalyticsEventType.ActivityTransitionUpdatesRequested)) }
        }
        // These listeners run later, after this method has returned and released its lock. A
        // failure reaches the callback as ACTIVITY_UPDATES_REQUEST_FAILED, while the preferences
        // listener stays registered.
        task.addOnSuccessListener { analyticsHost.send(AnalyticsEvent(AnalyticsEventType.ActivityUpdatesRequestSuccess, type.name)) }
            .addOnFailureListener {
                analyticsHost.send(AnalyticsEvent(AnalyticsEventType.ActivityUpdatesRequestFailure, it.toString()))
                callback.onError(ErrorCodes.ACTIVITY_UPDATES_REQUEST_FAILED)
            }
    }

    /**
     * Removal is requested for both request codes whatever mode was active, and the returned tasks
     * are not awaited. The listener is unregistered only if one was set.
     */
    private fun removeUpdates(context: Context) {
        val client = ActivityRecognition.getClient(context)
        client.removeActivityUpdates(pendingIntent(context, POLLING_CODE))
        client.removeActivityTransitionUpdates(pendingIntent(context, TRANSITIONS_CODE))
        listener?.let {
            context.getSharedPreferences(ActivityTransitionIntentService.PREFS, Context.MODE_PRIVATE).unregisterOnSharedPreferenceChangeListener(it)
            analyticsHost.send(AnalyticsEvent(AnalyticsEventType.PrefsListenerUnregistered))
        }
        listener = null
    }

    @Synchronized
    fun stopListening(context: Context, onDone: () -> Unit) {
        removeUpdates(context)
        analyticsHost.send(AnalyticsEvent(AnalyticsEventType.ActivityUpdatesRemovedSuccess))
        onDone()
    }

    private companion object {
        /**
         * The request codes keep the two PendingIntents apart. If either changes, a registration
         * made under the old code can no longer be reached by removeUpdates.
         */
        const val POLLING_CODE = 1
        const val TRANSITIONS_CODE = 2
        const val POLLING_INTERVAL_MS = 10_000L
        /**
         * Only these five activities get transitions in TRANSITIONS mode; TILTING, ON_FOOT and
         * UNKNOWN get none.
         */
        val TRACKED = listOf(DetectedActivity.STILL, DetectedActivity.WALKING, DetectedActivity.RUNNING, DetectedActivity.ON_BICYCLE, DetectedActivity.IN_VEHICLE)
    }
}
