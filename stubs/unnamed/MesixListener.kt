// Stand-in for the chat SDK's edit listener (the rest of the maker's library): hears how a
// message edit ends, and that its draft changed.
package unnamed

interface MesixListener {
    fun onEditApplied()

    fun onEditFailed()

    fun onEditCancelled()

    fun onDraftChanged()
}
