/*
 * Contract for looking up users and contacts by user id or phone number, and for saving contact
 * entities and updating contact rows.
 */
package unnamed

interface UserInfoRepository {
    fun entityId(key: ContactEntity.ContactKey): Long
    fun findByPhone(phone: String): ContactEntity.PhoneRecord
    fun getDisplayName(userId: String): String?
    fun getDisplayNameOrEmpty(userId: String): String = getDisplayName(userId) ?: ""
    fun getPhoneNumber(userId: String): String
    fun getUser(userId: String): UserInfo
    fun getUserAvatarUrl(userId: String): String
    fun getUserDetails(userId: String): ContactEntity.ContactDetails
    fun hasUser(userId: String): Boolean
    fun isBlocked(userId: String): Boolean
    fun isContact(userId: String): Boolean
    fun isOfficial(userId: String): Boolean
    fun saveEntity(contactEntity: ContactEntity?): Long
    fun updateContact(contactId: Long?, lookupId: String, shownName: String?, userId: String?): Int
}
