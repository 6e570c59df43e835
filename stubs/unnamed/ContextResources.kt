// Stand-in for the chat SDK's ContextResources (the rest of the maker's library), made by the SDK's graph; it keeps what it is given.
package unnamed

import android.content.Context

@Suppress("unused")
class ContextResources(
    private val context: Context,
)
