/*
 * Strategies for choosing which organization id to start with from the user's list; both return
 * Organization.NONE when nothing qualifies.
 */
package com.yandex.messaging

import com.yandex.messaging.core.net.entities.PersonalUserData

enum class InitialOrganizationStrategy {
    /**
     * Ignores the input entirely.
     */
    Zero {
        override fun selectOrganizationId(organizations: Array<PersonalUserData.Organization>?): Long =
            PersonalUserData.Organization.NONE
    },
    FirstAvailable {
        // Picks the first organization that is not public.
        override fun selectOrganizationId(organizations: Array<PersonalUserData.Organization>?): Long {
            // A null or empty array, or one holding only public organizations, falls through to
            // NONE; for example, [public 5, private 7, private 9] gives 7.
            organizations?.forEach { organization ->
                if (!organization.isPublic) {
                    return organization.organizationId
                }
            }
            return PersonalUserData.Organization.NONE
        }
    };

    abstract fun selectOrganizationId(organizations: Array<PersonalUserData.Organization>?): Long
}
