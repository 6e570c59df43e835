/*
 * The state that Pulse hands with each CPU measurement (the SDK's obfuscated a39). The obfuscated
 * names are kept as the code reads them: a = the process was in the foreground, b = the
 * measurement is to be skipped (the state changed during the interval); isCharging = the device
 * was charging.
 */
package unnamed

class MeasurementState(
    @JvmField val a: Boolean,
    @JvmField val b: Boolean,
    val isCharging: Boolean,
)
