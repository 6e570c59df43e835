/*
 * Builds, posts and removes the service notification. buildNotification creates it on the
 * "flutter_taximeter_notification_channel_id" channel with a tap action that opens MainActivity,
 * and passes the status to the builder only when it is non-null. showNotification and
 * cancelNotification both use id 2, so each new status replaces the previous notification rather
 * than adding another.
 */
package ru.yandex.taximeter.yandex_driver

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import com.yango.driver.R
import androidx.core.content.ContextCompat

class ServiceNotificationController {

    companion object NotificationHelper {

        private fun getNotificationManager(context: Context): NotificationManager {
            return context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        }

        fun buildNotification(context: Context, status: String? = null): Notification {
            val activityIntent = Intent(context, MainActivity::class.java)
            // FLAG_UPDATE_CURRENT lets repeated builds reuse the single PendingIntent for request
            // code 0, and FLAG_IMMUTABLE stops receivers from altering it.
            val flags = PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            val activityPendingIntent = PendingIntent.getActivity(context, 0, activityIntent, flags)

            return NotificationCompat.Builder(
                context,
                "flutter_taximeter_notification_channel_id"
            )
                .setContentTitle(context.getText(R.string.app_name))
                .apply {
                    if (status != null) {
                        setContentText(status)
                    }
                }
                .setSmallIcon(2131231242)
                .setContentIntent(activityPendingIntent)
                .setOngoing(true)
                .setColor(ContextCompat.getColor(context, R.color.component_color_yellow_toxic_dark))
                .setShowWhen(false)
                .setStyle(NotificationCompat.DecoratedCustomViewStyle())
                .build()
        }

        /**
         * Builds a fresh notification on every call, so the latest status is always the one shown.
         */
        fun showNotification(context: Context, status: String?) {
            getNotificationManager(context).notify(
                2,
                buildNotification(context, status)
            )
        }

        fun cancelNotification(context: Context) {
            getNotificationManager(context).cancel(2)
        }
    }
}
