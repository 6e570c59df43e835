/*
 * The location SDK's log writer (LocationSdkLogger: errors and leveled lines) and the SdkLogger
 * the SDK's parts log through: e() reports an error with its tag as group, the others a line at
 * their level with key/value data; processorMessage a processor's message (writeStrategyMessage), configUpdate a
 * config that changed (writeConfigUpdate). The chat SDK's logger (onEvent, onError) goes by the same name.
 */
package unnamed

import ru.yandex.taxi.locationsdk.core.api.Level
import ru.yandex.taxi.locationsdk.support.loggers.impl.ThrottlingLoggerProviderImpl

interface LocationSdkLogger {
    fun d(groupId: String, exception: Throwable, vararg data: Pair<String, String?>)
    fun f(level: Level, message: String, vararg data: Pair<String, String?>)
}

interface SdkLogger {
    /** Where the location SDK's lines go; none for the chat SDK's logger. */
    val writer: LocationSdkLogger? get() = null

    fun e(tag: String, throwable: Throwable, vararg data: Pair<String, String?>) { writer?.d(tag, throwable, *data) }
    fun w(message: String, vararg data: Pair<String, String?>) { writer?.f(Level.WARNING, message, *data) }
    fun info(message: String, vararg data: Pair<String, String?>) { writer?.f(Level.INFO, message, *data) }
    fun d(message: String, vararg data: Pair<String, String?>) { writer?.f(Level.DEBUG, message, *data) }
    fun v(message: String, vararg data: Pair<String, String?>) { writer?.f(Level.VERBOSE, message, *data) }
    fun logEvent(message: String, vararg data: Pair<String, String?>) { writer?.f(Level.INFO, message, *data) }

    /** A processor's message, for writers that take strategy messages. */
    fun processorMessage(processor: String, message: String) { (writer as? ThrottlingLoggerProviderImpl.b)?.b(processor, message) }

    /** A config that changed, for writers that take config updates. */
    fun configUpdate(config: String) { (writer as? ThrottlingLoggerProviderImpl.b)?.e(config) }

    /** The chat SDK reports its events and errors to the host through these. */
    fun onEvent(event: String, params: Map<String, Any>?) {}

    fun onError(event: String, throwable: Throwable?) {}
}

/** The location SDK's logger over its writer. */
fun SdkLogger(writer: LocationSdkLogger): SdkLogger = object : SdkLogger {
    override val writer = writer
}
