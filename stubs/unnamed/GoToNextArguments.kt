// Stand-in for the chat SDK's GoToNextArguments (the rest of the maker's library): whether a chat is being edited or created.
package unnamed

data class GoToNextArguments(val isEditMode: Boolean)
