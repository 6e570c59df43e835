// Stand-in for the maker's chat SDK (com.yandex.messaging, not served by any registry): the SDK's
// stored preferences; the organization id, null until saved.
package com.yandex.messaging.data

class SdkPreferenceStore(private val context: android.content.Context? = null) {
    private var organizationId: Long? = null

    fun readOrganizationId() = organizationId

    fun organization() = organizationId ?: com.yandex.messaging.core.net.entities.PersonalUserData.Organization.NONE

    fun saveOrganizationId(organizationId: Long) {
        this.organizationId = organizationId
    }
}
