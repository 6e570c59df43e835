/*
 * Sends analytics events when a message's reactions are shown or hidden, and sends an extra error
 * event when reactions disappear from a message that was shown earlier. reportShown records the
 * chat id and timestamp of each shown message in an in-memory set. reportHidden checks that set,
 * so the error can fire only after a matching reportShown on this same instance.
 */
package unnamed

import com.yandex.messaging.internal.entities.MessageData

class MessageReactionsReporter(private val analytics: AnalyticsReporter) {
    /**
     * Entries are only added, never removed, so the set keeps every shown message for the life of
     * this reporter.
     */
    private val keys = HashSet<MsgKey>()

    fun reportHidden(
        chatId: String,
        timestamp: Long?,
        reactionsEnabledIntoConfig: Boolean,
        featureToggleEnabled: Boolean,
        messageData: MessageData
    ) {
        // When there are no reactions, sumCount is sent as 0 here, while reportShown sends null.
        val params = mapOf(
            "chatId" to chatId,
            "timestamp" to timestamp,
            "reactionsEnabledIntoConfig" to reactionsEnabledIntoConfig,
            "featureToggleEnabled" to featureToggleEnabled,
            "haveReactions" to (messageData.reactions != null),
            "sumCount" to (messageData.reactions?.sumCount ?: 0),
            "recentUserReactionsCount" to messageData.reactions?.recentUserReactionsCount
        )
        analytics.reportEvent("pub_reactions_hidden", params)
        // Example: with sumCount 3 and an earlier reportShown for the same chat and timestamp,
        // both the hidden event and the error event go out with the same params; a null timestamp
        // skips this check.
        if (timestamp != null && (messageData.reactions?.sumCount ?: 0) > 0) {
            if (keys.contains(MsgKey(chatId, timestamp))) {
                analytics.reportEvent("pub_reactions_lost_error", params)
            }
        }
    }

    fun reportShown(
        chatId: String,
        timestamp: Long?,
        messageData: MessageData
    ) {
        analytics.reportEvent(
            "pub_reactions_shown",
            mapOf(
                "chatId" to chatId,
                "timestamp" to timestamp,
                "haveReactions" to (messageData.reactions != null),
                "sumCount" to messageData.reactions?.sumCount,
                "recentUserReactionsCount" to messageData.reactions?.recentUserReactionsCount
            )
        )
        if (timestamp != null) {
            keys.add(MsgKey(chatId, timestamp))
        }
    }

    private data class MsgKey(val chatId: String, val timestamp: Long)
}
