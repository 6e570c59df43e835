// Stand-in for the chat SDK's MessageEntity (the rest of the maker's library): one stored message
// row, field for field as the message store writes it, and the small views read back from it.
package unnamed

data class MessageEntity(
    val id: Long?,
    val chatInternalId: Long,
    val chatId: String,
    val messageHistoryId: Long,
    val messageSequenceNumber: Long,
    val messagePrevHistoryId: Long,
    val msgInternalId: Long,
    val messageVersion: Long,
    val flags: Long,
    val messageId: String?,
    val time: Double,
    val authorGuid: String,
    val messageData: String?,
    val dataType: Int?,
    val customPayloadData: String?,
    val replyData: String?,
    val forwardedAuthorId: String?,
    val hostMessageHistoryId: Long?,
    val viewsCount: Long,
    val originalMessageChatId: String?,
    val originalMessageHistoryId: Long?,
    val customFrom: String?,
    val forwardCount: Long,
    val notificationMeta: String?,
    val originalLang: String?,
    val translatedLang: String?,
    val translatedText: String?,
    val originalReplyLang: String?,
    val translatedReplyText: String?,
    val translatedSuggests: String?,
    val forcedTranslatedText: String?,
    val forcedTranslatedReplyText: String?,
) {
    data class Reference(val chatInternalId: Long, val chatId: String, val messageHistoryId: Long)

    data class Info(
        val messageHistoryId: Long,
        val messageId: String?,
        val authorGuid: String,
        val time: Double,
        val flags: Long,
        val dataType: Int?,
        val messageData: String?,
    )

    data class TranslationInfo(val originalLang: String?, val translatedLang: String?, val translatedText: String?)

    data class Attachment(val messageHistoryId: Long, val messageData: String)
}
