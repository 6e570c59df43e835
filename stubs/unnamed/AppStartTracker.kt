// Stand-in for the chat SDK's AppStartTracker (the rest of the maker's library), made by the SDK's graph; it keeps what it is given.
package unnamed

import android.content.Context
import android.content.SharedPreferences

@Suppress("unused")
class AppStartTracker(
    private val context: Context,
    private val sharedPreferences: SharedPreferences,
    private val analyticsImpl: AnalyticsImpl,
)
