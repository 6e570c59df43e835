/*
 * Keeps an integer counter for each experiment in shared preferences, keyed by the experiment's
 * pref key.
 */
package unnamed

import android.content.SharedPreferences

import com.yandex.messaging.experiments.ExperimentName

internal class ExperimentPrefs(private val prefs: SharedPreferences) {

    fun getValue(name: ExperimentName): Int {
        // Missing keys read as 0, so the first increment stores 1.
        return prefs.getInt(name.getPrefKey(), 0)
    }

    fun increment(name: ExperimentName) {
        val current = getValue(name)
        val newValue = current + 1
        prefs.edit().putInt(name.getPrefKey(), newValue).commit()
    }

    fun clear3() {
        prefs.edit().clear().apply()
    }
}
