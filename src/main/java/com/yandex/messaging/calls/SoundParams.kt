/*
 * Fixed sound settings for each call phase: a resource id, a playback volume and a loop count.
 */
package com.yandex.messaging.calls

internal enum class SoundParams(val resId: Int, val volume: Float, val loop: Int) {
    Checking(SoundResources.CHECKING, 0.2f, -1),
    Ringing(SoundResources.RINGING, 0.2f, -1),
    Connecting(SoundResources.CONNECTING, 0.05f, -1),
    Connected(SoundResources.CONNECTED, 0.05f, 0),
}
