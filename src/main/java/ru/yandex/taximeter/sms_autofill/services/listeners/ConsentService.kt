/*
 * Starts an SMS user-consent session through the SMS Retriever client. When the start task
 * succeeds, it stores an SmsConsentHandler in the inherited ReceiverHolder slot, registers it for
 * the retrieved-SMS broadcast and then replies success on the method channel. If the start task
 * fails, the reply is ERROR_START_SMS_RETRIEVER instead. ReceiverHolder.unregisterReceiver stops
 * the listener.
 */
package ru.yandex.taximeter.sms_autofill.services.listeners

import android.content.IntentFilter
import java.lang.ref.WeakReference
import io.flutter.plugin.common.MethodChannel
import unnamed.SmsAutofillPlugin
import unnamed.SmsConsentHandler
import com.google.android.gms.auth.api.phone.SmsRetriever

/**
 * Сервис для приема SMS кода после дачи разрешения пользователем на чтение сообщений.
 */
class ConsentService : ReceiverHolder() {
    /**
     * Запускает прием SMS.
     */
    fun startListening(
        result: MethodChannel.Result,
        plugin: WeakReference<SmsAutofillPlugin>
    ) {
        // Does nothing when the plugin has been garbage-collected or has no activity.
        val activity = plugin.get()?.activity ?: return

        val client = SmsRetriever.getClient(activity.applicationContext)
        // A null sender lets a message from any number qualify.
        val retrieverFuture = client.startSmsUserConsent(null)

        retrieverFuture.addOnSuccessListener {
            // Set app to listening to SMS messages.
            unregisterReceiver(activity)
            setReceiver(SmsConsentHandler(plugin))
            // Start listening for SMS messages.
            activity.applicationContext.registerReceiver(
                getReceiver(),
                IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED"),
                "com.google.android.gms.auth.api.phone.permission.SEND",
                null
            )
            // Notify that the process has started successfully.
            result.success(null)
        }

        retrieverFuture.addOnFailureListener {
            // Handle error.
            result.error(
                "ERROR_START_SMS_RETRIEVER",
                "Can't start sms retriever",
                null
            )
        }
    }
}
