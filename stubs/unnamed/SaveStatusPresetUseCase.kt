// Stand-in for the chat SDK's SaveStatusPresetUseCase (the rest of the maker's library): the save-preset dialog's use
// case, as the statuses' duration use case the first commit's SavePresetActionBrick takes; it keeps the dispatchers
// it is given.
package unnamed

class SaveStatusPresetUseCase(val dispatchers: DispatcherProvider) : GetStatusesDurationUseCase()
