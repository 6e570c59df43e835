// Stand-in for the chat SDK's CalcCurrentUserWorkflowUseCase (the maker's library), a use case the mention list is given.
package com.yandex.messaging.internal.team.gaps

@Suppress("unused")
class CalcCurrentUserWorkflowUseCase
