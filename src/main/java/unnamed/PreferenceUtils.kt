// The app's default shared preferences: "<package>_preferences", as Android names them.
package unnamed

import android.content.Context
import android.content.SharedPreferences

object PreferenceUtils {
    @JvmStatic
    fun getDefaultSharedPreferences(context: Context): SharedPreferences =
        context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
}
