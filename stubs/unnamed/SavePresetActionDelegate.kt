// Stand-in for the chat SDK's SavePresetActionDelegate (the rest of the maker's library): what the status preset dialog asks for.
package unnamed

interface SavePresetActionDelegate {
    fun goBack()

    fun onSave()
}
