// Stand-in for the maker's chat SDK (com.yandex.messaging, not served by any registry): a message's
// text, its spans and its notification settings (notificationBehaviour 1 skip notifications,
// 2 ignore mute), as given.
package com.yandex.messaging.internal.entities

import com.yandex.messaging.formatting.MessageSpan

open class MessageData(
    var text: String? = null,
    val notificationBehaviour: Int = 0,
    val isSilent: Boolean = false,
    val reactions: Reactions? = null,
) {
    constructor(reactions: Reactions?) : this(null, 0, false, reactions)

    class Reactions(val sumCount: Int, val recentUserReactionsCount: Int)

    var textSpans: List<MessageSpan>? = null
    var isDetained = false
    var hiddenByModeration = false
    var author: String? = null

    fun authorId() = author
    var detentionReason: String? = null
}
