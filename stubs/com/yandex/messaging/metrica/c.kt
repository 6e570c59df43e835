// Stand-in for the chat SDK's metrica source helper, under its obfuscated name: b gives the source a chat was opened from, as given.
package com.yandex.messaging.metrica

import android.content.Context

object c {
    @JvmStatic
    fun b(@Suppress("UNUSED_PARAMETER") context: Context, source: String): String = source
}
