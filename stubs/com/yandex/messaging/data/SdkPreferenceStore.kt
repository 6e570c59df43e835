// Stand-in for the maker's chat SDK (com.yandex.messaging, not served by any registry): the SDK's
// stored preferences; the organization id, null until saved.
package com.yandex.messaging.data

class SdkPreferenceStore(private val context: android.content.Context? = null) {
    private var organizationId: Long? = null

    fun readOrganizationId() = organizationId

    fun saveOrganizationId(organizationId: Long) {
        this.organizationId = organizationId
    }
}
