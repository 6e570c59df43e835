// Stand-in for the chat SDK's GetCurrentPersonalStatusUseCase (the rest of the maker's library):
// the signed-in user's status as the status repository keeps it, and each change of it.
package com.yandex.messaging.domain.statuses

import kotlinx.coroutines.flow.Flow

class GetCurrentPersonalStatusUseCase(
    private val repository: UserStatusRepository,
    private val currentUserGuid: String,
) {
    operator fun invoke(params: Unit): Flow<UserStatus?> = repository.observeUserStatus(currentUserGuid)
}
