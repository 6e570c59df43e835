// Stand-in for the chat SDK's MenuConfig (the rest of the maker's library): what the host's chat menu allows.
package unnamed

class MenuConfig(private val reorderPinned: Boolean = false) {
    fun isReorderPinnedEnabled() = reorderPinned
}
