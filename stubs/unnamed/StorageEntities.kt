// Stand-in for the chat SDK's stored entities (the rest of the maker's library): poll votes,
// contacts and users, blacklist entries and chat actions, as the store keeps them.
package unnamed

data class PollVoteEntity(
    val chatId: String,
    val timestamp: Long,
    val choices: String,
    val version: Long,
    val userId: String,
    val updateTime: Long,
)

/** Choices are stored as a comma-separated list. */
object ChoicesConverter {
    fun toStored(choices: List<Int>): String = choices.joinToString(",")
}

data class BlacklistEntry(val userId: String, val blocked: Boolean)

data class ChatActionEntity(val chatInternalId: Long, val timestamp: Long)

data class UserInfo(
    val userId: String, val displayName: String?, val avatarUrl: String?,
    // What the contact screen reads: the phone book's entry, the nickname and the user's restrictions.
    val contactData: Any? = null, val nickname: String? = null, val hasRestrictions: Boolean = false, val isProtected: Boolean = false,
)

data class ContactEntity(
    val id: Long?,
    val lookupId: String,
    val userId: String?,
    val shownName: String?,
    val phone: String?,
    val avatarUrl: String?,
    val blocked: Boolean = false,
    val contact: Boolean = false,
    val official: Boolean = false,
) {
    data class ContactKey(val lookupId: String, val userId: String?)

    data class PhoneRecord(val phone: String, val userId: String?)

    data class ContactDetails(val userId: String, val shownName: String?, val phone: String?)
}
