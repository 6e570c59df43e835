/*
 * Keeps the values that div actions store, each under its name for its lifetime in seconds; a
 * value whose lifetime has passed is gone.
 */
package unnamed

import android.os.SystemClock
import com.yandex.div.core.view2.Div2View
import com.yandex.div.data.StoredValue

object StoredValuesController {
    private class Entry(val value: StoredValue, val expiresAtMs: Long)

    private val values = HashMap<String, Entry>()

    @Suppress("UNUSED_PARAMETER")
    @Synchronized
    fun setStoredValue(storedValue: StoredValue, lifetime: Long, view: Div2View) {
        values[storedValue.name] = Entry(storedValue, SystemClock.elapsedRealtime() + lifetime * 1000)
    }

    @Synchronized
    fun getStoredValue(name: String): StoredValue? {
        val entry = values[name] ?: return null
        if (SystemClock.elapsedRealtime() < entry.expiresAtMs) return entry.value
        values.remove(name)
        return null
    }
}
