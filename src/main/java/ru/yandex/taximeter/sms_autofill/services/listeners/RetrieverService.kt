/*
 * Uses the same start flow as the consent listener but registers an SmsRetrieverHandler, and it
 * also looks up the app signature through AppSignatureHelper. Here the Retriever client is built
 * from the activity itself. The success and failure listeners of the start task decide whether the
 * method-channel result gets success or ERROR_START_SMS_RETRIEVER.
 */
package ru.yandex.taximeter.sms_autofill.services.listeners

import android.app.Activity
import android.content.IntentFilter
import java.lang.ref.WeakReference
import unnamed.AppSignatureHelper
import io.flutter.plugin.common.MethodChannel
import unnamed.SmsAutofillPlugin
import com.google.android.gms.auth.api.phone.SmsRetriever
import unnamed.SmsRetrieverHandler
import com.google.android.gms.tasks.Task

/**
 * Сервис SMS Retriever API: SMS с хешем приложения приходит без согласия пользователя.
 */
class RetrieverService : ReceiverHolder() {
    /**
     *  Получение сигнатуры SMS.
     */
    fun getAppSignature(activity: Activity?): String? {
        // Null when there is no activity; otherwise whatever the helper yields for the application
        // context.
        return activity?.applicationContext?.let { context ->
            AppSignatureHelper(context).appSignature
        }
    }

    /**
     * Запуск SMS Retriever API.
     */
    fun startListening(result: MethodChannel.Result, plugin: WeakReference<SmsAutofillPlugin>) {
        val activity = plugin.get()?.activity ?: return

        val client = SmsRetriever.getClient(activity)
        val task: Task<Void?> = client.startSmsRetriever()

        task.addOnSuccessListener {
            // Старт обработчика SMS.
            unregisterReceiver(activity)
            setReceiver(SmsRetrieverHandler(plugin))
            activity.applicationContext.registerReceiver(
                getReceiver(),
                IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED"),
                "com.google.android.gms.auth.api.phone.permission.SEND", null
            )
            result.success(null)
        }
        task.addOnFailureListener { result.error("ERROR_START_SMS_RETRIEVER", "Can't start sms retriever", null)}
    }
}
