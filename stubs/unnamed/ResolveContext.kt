// Stand-in for the chat SDK's ResolveContext (the rest of the maker's library): the profile an environment is resolved for.
package unnamed

data class ResolveContext(val profileId: String)
