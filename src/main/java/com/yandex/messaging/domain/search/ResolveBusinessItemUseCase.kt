/*
 * Resolves a content id into a business item by parsing it as a group or department id and reading
 * the matching cache for the current organization. The organization is the first value of the
 * current-organization flow, and with no organization or the personal one nothing is looked up.
 */
package com.yandex.messaging.domain.search

import com.yandex.messaging.core.net.entities.PersonalUserData
import com.yandex.messaging.domain.currentOrganizationFlow
import com.yandex.messaging.internal.entities.BusinessItem
import kotlinx.coroutines.flow.first
import unnamed.DepartmentsCache
import unnamed.GetCurrentOrganizationUseCase
import unnamed.GroupsCache
import unnamed.UseCase

/**
 * Finds group or department info from cache by contentId.
 */
class ResolveBusinessItemUseCase(
    private val getCurrentOrganizationUseCase: GetCurrentOrganizationUseCase,
    private val groupsCache: GroupsCache,
    private val departmentsCache: DepartmentsCache,
) : UseCase<String, @JvmSuppressWildcards BusinessItem?> {

    /**
     * Null both when the flow's first value is null and when it equals the personal organization
     * id.
     */
    private suspend fun getCurrentOrganizationId(): Long? {
        return getCurrentOrganizationUseCase.currentOrganizationFlow()
            .first()
            ?.takeIf { it != PersonalUserData.Organization.id }
    }

    override suspend fun execute(contentId: String): BusinessItem? {
        val groupId = BusinessItem.parseGroupId(contentId)
        val departmentId = BusinessItem.parseDepartmentId(contentId)
        val organizationId = getCurrentOrganizationId() ?: return null
        // A group id takes precedence when both parse, and a cache miss yields null.
        return when {
            groupId != null -> groupsCache.getGroup(groupId, organizationId)?.let {
                BusinessItem.fromGroupData(it)
            }
            departmentId != null -> departmentsCache.getDepartment(departmentId, organizationId)?.let {
                BusinessItem.fromDepartmentData(it)
            }
            else -> null
        }
    }
}
