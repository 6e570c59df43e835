// Stand-in for the chat SDK's groups and departments caches (the rest of the maker's library): an
// organization's groups and departments by id, as the backend gave them (kept in memory: put).
package unnamed

class GroupData(val id: Long, val name: String)

class DepartmentData(val id: Long, val name: String)

class GroupsCache {
    private val groups = mutableMapOf<Pair<Long, Long>, GroupData>()

    fun put(organizationId: Long, group: GroupData) = groups.put(group.id to organizationId, group)

    fun getGroup(groupId: Long, organizationId: Long): GroupData? = groups[groupId to organizationId]
}

class DepartmentsCache {
    private val departments = mutableMapOf<Pair<Long, Long>, DepartmentData>()

    fun put(organizationId: Long, department: DepartmentData) = departments.put(department.id to organizationId, department)

    fun getDepartment(departmentId: Long, organizationId: Long): DepartmentData? = departments[departmentId to organizationId]
}
