// Stand-in for the chat SDK's ChatAction (the rest of the maker's library): an action queued for the signed-in
// account, which may replace a waiting one or be skipped after the one before it.
package unnamed

interface ChatAction {
    fun canReplace(action: ChatAction): Boolean

    fun canSkip(prevAction: ChatAction): Boolean
}
