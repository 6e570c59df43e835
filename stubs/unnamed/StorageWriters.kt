// Stand-in for the chat SDK's storage writers (the rest of the maker's library) beside the facade's
// updaters: chat members and roles, the chat settings (user statuses into the store's status table,
// buckets as given), the chat view notices to the cache observer, the message log, the metadata
// converter, and the list the collector fills (chat row ids, whatever its type argument says).
package unnamed

import com.yandex.messaging.InitialOrganizationStrategy
import com.yandex.messaging.analytics.OrganizationChangeReporter
import com.yandex.messaging.core.net.entities.ChatMember
import com.yandex.messaging.core.net.entities.HiddenPrivateChatsBucket
import com.yandex.messaging.core.net.entities.MiniappsBucket
import com.yandex.messaging.core.net.entities.PersonalUserData
import com.yandex.messaging.core.net.entities.PinnedChatsBucket
import com.yandex.messaging.core.net.entities.PrivacyBucket
import com.yandex.messaging.core.net.entities.UserStatusPresetBucket
import com.yandex.messaging.core.net.entities.proto.ChatRole
import com.yandex.messaging.data.SdkPreferenceStore
import com.yandex.messaging.domain.statuses.CustomStatusLogger
import com.yandex.messaging.internal.storage.CacheObserver
import com.yandex.messaging.internal.storage.ChangesCollector
import com.yandex.messaging.internal.storage.MessengerCacheStorage
import com.yandex.messaging.internal.storage.StorageComponent

class BooleanList<T> {
    private val items = mutableListOf<Long>()

    fun add(id: Long) {
        items += id
    }

    fun size() = items.size
    fun get(index: Int) = items[index]
    val isEmpty get() = items.isEmpty()
}

class ChatMemberWriter(private val database: StorageComponent, private val changes: ChangesCollector) {
    val members = mutableMapOf<String, MutableMap<String, ChatMember>>()
    val roles = mutableMapOf<String, ChatRole>()

    fun saveMember(chatId: String, member: ChatMember) {
        members.getOrPut(chatId) { mutableMapOf() }[member.userId] = member
        changes.markChatChanged(database.getOrCreateChatRowId(chatId))
    }

    fun setRole(chatId: String, chatInternalId: Long, role: ChatRole, applySettings: Boolean) {
        roles[chatId] = role
        changes.markChatChanged(chatInternalId)
    }
}

class ChatSettingsStorage(
    private val database: StorageComponent,
    private val cacheStorage: MessengerCacheStorage,
    private val initialOrganization: InitialOrganizationStrategy,
    private val organizationReporter: OrganizationChangeReporter,
    owner: CacheOwnerCredentials,
    private val preferences: SdkPreferenceStore,
    private val changes: ChangesCollector,
    customStatusLogger: CustomStatusLogger,
) {
    private val versions = mutableSetOf<Long>()
    val pinnedChats get() = cacheStorage.pinnedChats
    val chatSettings = mutableMapOf<Long, Any>()
    var statusPresets: UserStatusPresetBucket? = null

    private fun version(version: Long) {
        versions += version
    }

    fun isVersionStored(version: Long) = version in versions

    /** Settings are written as they come; nothing waits for a sync. */
    fun sync() = Unit

    fun saveUserStatus(status: UserStatusEntity) {
        database.statusStorage().save(status)
        changes.markChanged(ChangeRecord("user_status", status.guid))
    }

    fun saveStatusPresets(bucket: UserStatusPresetBucket) {
        statusPresets = bucket
        version(bucket.version)
    }

    fun savePersonalUser(user: PersonalUserData) {
        // The first organization is chosen by the strategy; a chosen one stays.
        val organization = initialOrganization.selectOrganizationId(user.organizations)
        val old = preferences.readOrganizationId()
        if (old == null) {
            preferences.saveOrganizationId(organization)
            organizationReporter.reportOrganizationChange(old, organization)
        }
        changes.markChanged(ChangeRecord("personal", ""))
    }

    fun savePinnedChats(bucket: PinnedChatsBucket) {
        pinnedChats.clear()
        pinnedChats += bucket.chatIds
        version(bucket.version)
    }

    fun setChatPinnedState(chatId: String, pinned: Boolean) {
        if (pinned) pinnedChats += chatId else pinnedChats -= chatId
    }

    fun saveHiddenChats(bucket: HiddenPrivateChatsBucket) = version(bucket.version)
    fun savePrivacy(bucket: PrivacyBucket) = version(bucket.version)
    fun saveMiniapps(bucket: MiniappsBucket) = version(bucket.version)

    fun clearChatData(chatInternalId: Long) {
        chatSettings.remove(chatInternalId)
    }

    fun clearChatSettings(chatInternalId: Long) = clearChatData(chatInternalId)
    fun removeOrganizationData(chatInternalId: Long) = clearChatData(chatInternalId)
    fun deleteOrganizationData(chatInternalId: Long) = clearChatData(chatInternalId)
}

/** Tells the cache observer's chat listeners of a chat whose rows changed. */
class ChatViewUpdater(private val database: StorageComponent, private val observer: CacheObserver) {
    fun notifyChatUpdated(chatInternalId: Long) {
        database.chatIndexDao.getChatRef(chatInternalId)?.let { observer.notifyChatViewChanged(it.chatId) }
    }
}

/** The messages written, as chat id and timestamp. */
class DbMessageLogger {
    val written = mutableListOf<Pair<String, Long>>()

    fun log(chatId: String, timestamp: Long) {
        written += chatId to timestamp
    }
}

class ProtoMetadataConverter
