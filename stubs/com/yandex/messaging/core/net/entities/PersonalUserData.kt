// Stand-in for the chat SDK's PersonalUserData (the rest of the maker's library): the user's organizations.
package com.yandex.messaging.core.net.entities

class PersonalUserData(@JvmField val organizations: Array<PersonalUserData.Organization>? = null) {
    class Organization(val organizationId: Long, val isPublic: Boolean) {
        companion object {
            const val NONE = 0L
            /** The user's own space, which the preferences hold until an organization is chosen. */
            const val PRIMARY = NONE

            /** The personal organization's id: the user's own space, no organization. */
            const val id = NONE
            const val PERSONAL_ORG_ID = NONE
        }
    }
}
