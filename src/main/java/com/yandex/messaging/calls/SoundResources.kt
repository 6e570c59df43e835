/*
 * The call sounds (SoundParams) under the holder name the file uses; the sounds themselves are
 * placeholders (a tenth of a second of silence each).
 */
package com.yandex.messaging.calls

import com.yandex.messaging.R

object SoundResources {
    val CHECKING = R.raw.messaging_call_checking
    val RINGING = R.raw.messaging_call_ringing
    val CONNECTING = R.raw.messaging_call_connecting
    val CONNECTED = R.raw.messaging_call_connected
}
