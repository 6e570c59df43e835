// Stand-in for the maker's chat library (com.yandex.messaging.internal.entities): an item of an
// organization (user, group or department; a user's uuid is its guid), known by its uuid; a group's uuid is "group/<id>", a
// department's "department/<id>" (a guess: the library's form is named nowhere).
package com.yandex.messaging.internal.entities

import unnamed.DepartmentData
import unnamed.GroupData

open class BusinessItem(val uuid: String) {
    val id: String get() = uuid

    data class User(val userGuid: String) : BusinessItem(userGuid) {
        val guid: String get() = userGuid
    }

    class Group(val groupId: Long, val name: String, val membersCount: Int = 0) : BusinessItem("$GROUP$groupId")

    class Department(val departmentId: Long, val name: String, val membersCount: Int = 0) : BusinessItem("$DEPARTMENT$departmentId")

    companion object {
        private const val GROUP = "group/"
        private const val DEPARTMENT = "department/"

        fun parseGroupId(contentId: String): Long? = contentId.removePrefix(GROUP).takeIf { it != contentId }?.toLongOrNull()

        fun parseDepartmentId(contentId: String): Long? = contentId.removePrefix(DEPARTMENT).takeIf { it != contentId }?.toLongOrNull()

        fun fromGroupData(data: GroupData) = Group(data.id, data.name)

        fun fromDepartmentData(data: DepartmentData) = Department(data.id, data.name)
    }
}
