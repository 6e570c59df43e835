// Stand-in for the chat SDK's EmployeeController (the rest of the maker's library): holds what it is given.
package com.yandex.messaging.domain.personal.organization.employee

@Suppress("unused")
class EmployeeController(private vararg val given: Any?)
