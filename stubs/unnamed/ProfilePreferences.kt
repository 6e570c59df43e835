// Stand-in for the chat SDK's ProfilePreferences (the rest of the maker's library): keeps the current profile's id in the app's preferences.
package unnamed

import android.content.Context

class ProfilePreferences(context: Context) {
    private val prefs = context.getSharedPreferences("messenger_profile", Context.MODE_PRIVATE)

    var profileId: String?
        get() = prefs.getString("profile_id", null)
        set(value) = prefs.edit().putString("profile_id", value).apply()
}
