/*
 * The location SDK's log writer (LocationSdkLogger: errors and leveled lines) and the SdkLogger
 * the SDK's parts log through: e() reports an error with its tag as group, the others a line at
 * their level with key/value data.
 */
package unnamed

import ru.yandex.taxi.locationsdk.core.api.Level

interface LocationSdkLogger {
    fun d(groupId: String, exception: Throwable, vararg data: Pair<String, String?>)
    fun f(level: Level, message: String, vararg data: Pair<String, String?>)
}

class SdkLogger(private val writer: LocationSdkLogger) {
    fun e(tag: String, throwable: Throwable, vararg data: Pair<String, String?>) = writer.d(tag, throwable, *data)
    fun w(message: String, vararg data: Pair<String, String?>) = writer.f(Level.WARNING, message, *data)
    fun info(message: String, vararg data: Pair<String, String?>) = writer.f(Level.INFO, message, *data)
    fun d(message: String, vararg data: Pair<String, String?>) = writer.f(Level.DEBUG, message, *data)
    fun v(message: String, vararg data: Pair<String, String?>) = writer.f(Level.VERBOSE, message, *data)
    fun logEvent(message: String, vararg data: Pair<String, String?>) = writer.f(Level.INFO, message, *data)
}
