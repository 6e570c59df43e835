/*
 * Names the kinds of analytics events that AnalyticsHost queues and forwards to Flutter.
 * StreamHandlerImpl and AnalyticsHost pick a constant per lifecycle step or recognition result.
 * Gson writes enum constants by their name by default, so renaming a constant that reaches Gson
 * changes the text the Dart side receives.
 */
package com.prireren.flutter_activity_recognition

enum class AnalyticsEventType {
    AttachedToEngine,
    DetachedFromEngine,
    AttachedToActivity,
    DetachedFromActivity,
    MethodCall,
    PermissionGranted,
    PermissionDenied,
    PermissionRequestError,
    /**
     * StreamSubscriptionStarted is sent at the start of onListen. StreamSubscriptionStopped is
     * sent only when stopListening invokes its completion lambda.
     */
    StreamSubscriptionStarted,
    StreamSubscriptionStopped,
    /**
     * The activity event carries the raw activity JSON. The transition event carries the whole
     * transitions JSON, once per transition in it.
     */
    ActivityEventCreated,
    ActivityTransitionEventCreated,
    /**
     * Its data is the ErrorCodes value as a string.
     */
    ActivityEventError,
    MethodCallHandlerInitialized,
    MethodCallHandlerDisposed,
    MethodCallHandlerAttachedToActivity,
    MethodCallHandlerDetachedFromActivity,
    MethodCallHandlerActivityNotAttached,
    ActivityPermissionAutoGranted,
    ActivityPermissionGranted,
    ActivityPermissionRequested,
    ActivityPermissionSaved,
    ActivityPermissionDenied,
    ActivityPermissionCancelled,
    ActivityPermissionPermanentlyDenied,
    ServiceStarted,
    ServiceStopped,
    ServiceStopping,
    ServiceFirstTimeStarted,
    ServiceAlreadyStarted,
    PrefsListenerRegistered,
    PrefsListenerUnregistered,
    ActivityUpdatesRequested,
    ActivityUpdatesRequestSuccess,
    ActivityUpdatesRequestFailure,
    ActivityUpdatesRemoved,
    ActivityUpdatesRemovedSuccess,
    ActivityUpdatesRemovedFailure,
    GetPendingIntent,
    GetTransitionPendingIntent,
    SharedPrefsChangedData,
    SharedPrefsChangedDataTransition,
    SharedPrefsChangedError,
    /**
     * Sent by AnalyticsHost.close just before the channel is cancelled.
     */
    ActivityStreamUnsubscribed,
    ActivityTransitionUpdatesRequested,
    ActivityTransitionUpdatesRemovedSuccess,
    ActivityPollingRemovedSuccess,
    ActivityRecognitionManagerInitialized,
    ActivityRecognitionManagerDisposed,
    ActivityRecognitionModeChanged
}
