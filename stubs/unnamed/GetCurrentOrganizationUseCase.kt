// Stand-in for the chat SDK's GetCurrentOrganizationUseCase (the rest of the maker's library): the
// organization the user works in now (null: none chosen), as it changes.
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

class GetCurrentOrganizationUseCase {
    val organizationId = MutableStateFlow<Long?>(null)
}
