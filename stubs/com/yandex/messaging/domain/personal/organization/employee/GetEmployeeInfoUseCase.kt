// Stand-in for the chat SDK's GetEmployeeInfoUseCase (the rest of the maker's library), a type the profile graph holds a provider of.
package com.yandex.messaging.domain.personal.organization.employee

@Suppress("unused")
class GetEmployeeInfoUseCase
