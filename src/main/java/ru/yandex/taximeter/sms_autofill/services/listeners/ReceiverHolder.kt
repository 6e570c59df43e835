/*
 * Base for the SMS listener services: it keeps at most one SmsReceiver, lets subclasses replace
 * it, and removes it tolerantly so that a later removal does nothing.
 */
package ru.yandex.taximeter.sms_autofill.services.listeners

import android.app.Activity
import unnamed.SmsReceiver

/**
 * Хранит [SmsReceiver] и имеет функцию отключения ресиверов.
 */
abstract class ReceiverHolder {

    private var receiver: SmsReceiver? = null

    protected fun getReceiver(): SmsReceiver? = receiver

    protected fun setReceiver(receiver: SmsReceiver?) {
        this.receiver = receiver
    }

    /**
     * Отключает регистрацию ресивера.
     */
    fun unregisterReceiver(activity: Activity?) {
        val currentReceiver = receiver
        // With a null activity nothing happens and the receiver is kept, so a later call can still
        // remove it.
        if (currentReceiver != null && activity != null) {
            try {
                activity.applicationContext.unregisterReceiver(currentReceiver)
            } catch (e: Exception) {
                // Ignore if not registered.
            }
            // Cleared even when unregistering threw, so repeated calls are harmless.
            receiver = null
        }
    }
}
