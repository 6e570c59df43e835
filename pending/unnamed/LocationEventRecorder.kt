/*
 * Turns location SDK events into log entries. Each config change, location update or processor
 * message becomes its own entry type, stamped with the time provider's current time, and is handed
 * to the writer.
 */
package unnamed

import java.io.IOException
import ru.yandex.taxi.locationsdk.core.api.Location
import ru.yandex.taxi.locationsdk.core.api.LocationSdk

class LocationEventRecorder(
    private val writer: LogWriter,
    private val timeProvider: TimeProvider,
) : LocationListener {

    /**
     * Any IOException from the writer's flush is passed on to the caller.
     */
    @Throws(IOException::class)
    override fun flush() {
        writer.flush()
    }

    override fun onSdkConfig(config: LocationSdk.SdkConfig) {
        writer.write(LocationLogEntry.Config(timeProvider.now(), config))
    }

    override fun onLocation(location: Location) {
        writer.write(LocationLogEntry.LocationUpdate(timeProvider.now(), location))
    }

    /**
     * Processor name and message are joined with a colon; for example, gps and fix become "gps:
     * fix".
     */
    override fun onProcessorMessage(processor: String, message: String) {
        writer.write(LocationLogEntry.Message(timeProvider.now(), "$processor: $message"))
    }

}
