// Stand-in for the maker's chat SDK (not served by any registry): a stored chat row, as given.
package unnamed

class ChatEntity(
    @JvmField val chatInternalId: Long,
    @JvmField val chatId: String,
    @JvmField val url: String? = null,
    @JvmField val unseenCount: Int = 0,
    @JvmField val addresseeId: String? = null,
    @JvmField val averageResponseTime: Long? = null,
    @JvmField val firstUnseenPosition: Int? = null,
    @JvmField val flags: Long = 0,
    @JvmField val rights: Int = 0,
    @JvmField val mute: Boolean = false,
    @JvmField val muteMentions: Boolean = false,
    @JvmField val isMember: Boolean = false,
    @JvmField val blocked: Boolean = false,
    @JvmField val isSubscriber: Boolean = false,
    @JvmField val participantsCount: Int = 0,
    @JvmField val canCall: Boolean = false,
    @JvmField val isAdmin: Boolean = false,
    @JvmField val isPhoneRequiredForWrite: Boolean = false,
    @JvmField val currentProfileId: String? = null,
    @JvmField val isTransient: Boolean = false,
    @JvmField val minMessageTimestamp: Long = 0,
    @JvmField val lastSeqNo: Long = 0,
    @JvmField val lastMessageTimestamp: Long = 0,
)
