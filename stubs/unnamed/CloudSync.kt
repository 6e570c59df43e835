// Stand-in for the chat SDK's CloudSync (the rest of the maker's library), made by the SDK's graph; it keeps what it is given.
package unnamed

import android.content.Context

@Suppress("unused")
class CloudSync(
    private val context: Context,
)
