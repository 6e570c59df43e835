// Stand-in for the chat SDK's WorkspaceInitializer (the rest of the maker's library): says whether a new profile id is due.
package unnamed

interface WorkspaceInitializer {
    fun shouldRegenerateId(): Boolean
}
