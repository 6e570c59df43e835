// Stand-in for the chat SDK's PushPreferences (the rest of the maker's library), made by the SDK's graph; it keeps what it is given.
package unnamed

import android.content.Context

@Suppress("unused")
class PushPreferences(
    private val context: Context,
)
