// Stand-in for the chat SDK's SavePresetActionDelegate (the rest of the maker's library): what the status preset dialog asks for; the
// graph hands the same delegate to the dialog's duration rows, as their ChoosePersonalStatusDialogDelegate.
package unnamed

interface SavePresetActionDelegate : ChoosePersonalStatusDialogDelegate {
    fun goBack()

    fun onSave()
}
