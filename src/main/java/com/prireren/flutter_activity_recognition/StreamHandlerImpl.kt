/*
 * Connects the Flutter updates event channel to the activity recognition manager. attachMessenger
 * registers this object as the stream handler. When Dart listens, onListen reports the
 * subscription, then on a background coroutine starts recognition for each mode the manager
 * produces, turning callback results into JSON stream events and analytics events. onCancel stops
 * recognition.
 */
package com.prireren.flutter_activity_recognition

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.prireren.flutter_activity_recognition.errors.ErrorCodes
import com.prireren.flutter_activity_recognition.models.ActivityData
import com.prireren.flutter_activity_recognition.service.ActivityRecognitionManager
import com.prireren.flutter_activity_recognition.service.ActivityTransitionIntentService
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.EventChannel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import com.prireren.flutter_activity_recognition.ActivityCallback
import unnamed.AnalyticsEvent
import com.prireren.flutter_activity_recognition.errors.ErrorReporter

class StreamHandlerImpl(
    private val context: Context,
    val analyticsHost: AnalyticsHost,
    val activityRecognitionManager: ActivityRecognitionManager
) : EventChannel.StreamHandler {

    /**
     * This stays null until attachMessenger runs, so an earlier detachChannel call does nothing.
     */
    private var eventChannel: EventChannel? = null

    fun detachChannel() {
        eventChannel?.setStreamHandler(null)
    }

    fun attachMessenger(messenger: BinaryMessenger) {
        // The channel name must match the one the Dart side opens, or onListen is never called.
        eventChannel = EventChannel(messenger, "flutter_activity_recognition/updates").also {
            it.setStreamHandler(this)
        }
    }

    override fun onCancel(arguments: Any?) {
        // Stopping runs off the calling thread.
        GlobalScope.launch(Dispatchers.Default) {
            activityRecognitionManager.stopListening(context) {
                analyticsHost.send(AnalyticsEvent(type = AnalyticsEventType.StreamSubscriptionStopped))
            }
        }
    }

    override fun onListen(arguments: Any?, events: EventChannel.EventSink) {
        // This is sent before any mode arrives, so it goes out even if the manager never produces
        // a mode.
        analyticsHost.send(AnalyticsEvent(type = AnalyticsEventType.StreamSubscriptionStarted))
        GlobalScope.launch(Dispatchers.Default) {
            // Starts listening again for every mode the manager emits
            for (mode in activityRecognitionManager.modeChanges()) {
                // A fresh callback is built per mode, tied to this listen's sink.
                val callback: ActivityCallback = object : ActivityCallback {
                    override fun onError(errorCode: ErrorCodes) {
                        analyticsHost.send(
                            AnalyticsEvent(
                                type = AnalyticsEventType.ActivityEventError,
                                data = errorCode.toString()
                            )
                        )
                        // Errors go both to analytics and to the Dart stream through
                        // ErrorReporter.
                        ErrorReporter.sendError(events, errorCode)
                    }

                    override fun onActivity(activityJson: String) {
                        analyticsHost.send(
                            AnalyticsEvent(
                                type = AnalyticsEventType.ActivityEventCreated,
                                data = activityJson
                            )
                        )
                        events.success(activityJson)
                    }

                    override fun onTransitions(transitionsJson: String) {
                        // A TypeToken keeps the List element type, which is erased at runtime.
                        // Without it, Gson would fill the list with maps instead of
                        // TransitionEvent objects.
                        val type = object : TypeToken<List<ActivityTransitionIntentService.TransitionEvent>>() {}.type
                        val list = Gson().fromJson<List<ActivityTransitionIntentService.TransitionEvent>>(transitionsJson, type)
                        // Each transition becomes its own stream event. For example, JSON holding
                        // two transitions yields two ActivityData messages and two analytics
                        // events, each carrying the whole transitionsJson.
                        list.forEach { transition ->
                            analyticsHost.send(
                                AnalyticsEvent(
                                    type = AnalyticsEventType.ActivityTransitionEventCreated,
                                    data = transitionsJson
                                )
                            )
                            events.success(
                                Gson().toJson(
                                    ActivityData(transition.activityType, transitionType = transition.transitionType)
                                )
                            )
                        }
                    }
                }
                activityRecognitionManager.startListening(
                    context = context,
                    type = mode,
                    callback = callback
                )
            }
        }
    }
}
