// Stand-in for the chat SDK's GetStatusesDurationUseCase (the rest of the maker's library): the durations a status may
// be set for, as the SDK's configuration gives them; it holds the list it is given.
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

open class GetStatusesDurationUseCase {
    val durations = MutableStateFlow<List<DurationViewData>>(emptyList())
}
