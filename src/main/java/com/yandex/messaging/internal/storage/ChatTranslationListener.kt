/*
 * Bridges translation callbacks into a producer channel as (id, translation) pairs without
 * suspending the caller.
 */
package com.yandex.messaging.internal.storage

import kotlinx.coroutines.channels.ProducerScope

class ChatTranslationListener(
    private val channel: ProducerScope<Pair<Long, String>>
) : CacheObserver.ChatListener {

    override fun onTranslationChanged(id: Long, translation: String) {
        channel.trySend(id to translation)
    }
}
