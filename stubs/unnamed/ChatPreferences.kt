// Stand-in for the chat SDK's ChatPreferences (the rest of the maker's library), made by the SDK's graph; it keeps what it is given.
package unnamed

import android.content.Context
import android.content.SharedPreferences

@Suppress("unused")
class ChatPreferences(
    private val context: Context,
    private val sharedPreferences: SharedPreferences,
)
