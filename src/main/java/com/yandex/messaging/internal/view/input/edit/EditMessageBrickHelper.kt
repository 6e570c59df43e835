/*
 * Install a Runnable as the Mesix click handler for the Countdown or Submit state, stored in
 * clickListeners under that state's class.
 */
package com.yandex.messaging.internal.view.input.edit

import com.yandex.messaging.internal.view.input.mesix.Mesix

fun setCountdownClickListener(mesix: Mesix, runnable: Runnable) {
    mesix.clickListeners[Mesix.State.Countdown::class] = runnable::run
}

fun setSubmitClickListener(mesix: Mesix, runnable: Runnable) {
    mesix.clickListeners[Mesix.State.Submit::class] = runnable::run
}
