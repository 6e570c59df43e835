// Stand-in for the chat SDK's GetPersonalStatusesUseCase (the rest of the maker's library): the
// statuses the picker lists, as given (the backend's list can't be had).
package com.yandex.messaging.domain.statuses

import com.yandex.messaging.ui.statuses.UserStatusViewData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class GetPersonalStatusesUseCase(
    private val statuses: Flow<List<UserStatusViewData>> = flowOf(emptyList()),
) {
    operator fun invoke(params: Unit): Flow<List<UserStatusViewData>> = statuses
}
