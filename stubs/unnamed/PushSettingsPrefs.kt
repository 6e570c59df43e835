// Stand-in for the chat SDK's PushSettingsPrefs (the rest of the maker's library): the push settings that the SDK's push
// code keeps in preferences (under this stand-in's keys), and when they were last reported.
package unnamed

import android.content.SharedPreferences

object PushSettingsPrefs {
    fun getPushPlatform(prefs: SharedPreferences): String? = prefs.getString("push_platform", null)

    fun getLogoutToken(prefs: SharedPreferences): String? = prefs.getString("logout_token", null)

    fun getClientNotifications(prefs: SharedPreferences): Boolean = prefs.getBoolean("client_notifications", true)

    fun getPushToken(prefs: SharedPreferences): String? = prefs.getString("push_token", null)

    fun getLastReportTime(prefs: SharedPreferences): Long = prefs.getLong("push_settings_report_time", -1L)

    fun setLastReportTime(prefs: SharedPreferences, time: Long) = prefs.edit().putLong("push_settings_report_time", time).apply()
}
