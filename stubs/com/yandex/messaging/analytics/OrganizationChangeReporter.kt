// Stand-in for the maker's chat SDK (com.yandex.messaging, not served by any registry): reports of
// organization changes, kept as (old, new) pairs.
package com.yandex.messaging.analytics

class OrganizationChangeReporter {
    val reports = mutableListOf<Pair<Long?, Long>>()

    fun reportOrganizationChange(oldOrganizationId: Long?, newOrganizationId: Long) {
        reports.add(oldOrganizationId to newOrganizationId)
    }
}
