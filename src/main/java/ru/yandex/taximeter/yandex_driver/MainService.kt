/*
 * Runs as a started foreground service. Each start command goes foreground with the notification
 * from ServiceNotificationController, then tells the main service channel it started and asks
 * whether it is still needed. The static instance points at the live service for outside callers;
 * shutdown and onDestroy both clear it.
 */
package ru.yandex.taximeter.yandex_driver

import android.app.ForegroundServiceStartNotAllowedException
import android.app.Service
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.IBinder
import unnamed.MainServiceNotifier

class MainService : Service() {
    private val serviceChannel: MainServiceNotifier get() = Application.mainServiceChannel

    companion object {
        var instance: MainService? = null
    }

    override fun onBind(intent: Intent?): IBinder? {
        throw NotImplementedError()
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    override fun onDestroy() {
        instance = null
        serviceChannel.notifyServiceDestroyed()
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val notification = ServiceNotificationController.NotificationHelper.buildNotification(this)
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                try {
                    // Both branches use id 2, so a repeated start command replaces the same
                    // notification; a SecurityException here leaves the service running but not in
                    // the foreground.
                    startForeground(2, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION)
                } catch (e: SecurityException) {
                    // ignored
                }
            } else {
                startForeground(2, notification)
            }
        } catch (_: ForegroundServiceStartNotAllowedException) {
            // On Android 12+ startForeground can throw if started from the background
        }

        serviceChannel.notifyServiceStarted()
        serviceChannel.notifyCheckIfServiceStillNeeded()

        // START_STICKY makes Android restart the service with a null intent after it is killed;
        // this method never reads the intent.
        return START_STICKY
    }

    fun shutdown() {
        instance = null
        // Also removes the notification; stopSelf then leads to onDestroy, which notifies the
        // channel.
        stopForeground(STOP_FOREGROUND_REMOVE)
        stopSelf()
    }
}
