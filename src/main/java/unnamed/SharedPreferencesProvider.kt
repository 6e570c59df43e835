/*
 * Returns the default shared preferences for a given context through PreferenceUtils.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences

internal class SharedPreferencesProvider {
    fun getPreferences(context: Context): SharedPreferences = PreferenceUtils.getDefaultSharedPreferences(context)
}
