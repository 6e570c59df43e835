// Stand-in for the chat SDK's StatusPreferences (the rest of the maker's library): the status settings the save-preset
// dialog's durations are read from; it holds the profile's preferences it is given.
package unnamed

import android.content.SharedPreferences

class StatusPreferences(val preferences: SharedPreferences)
