/*
 * Closed set of audio output routes. Each variant carries a display name that defaults to a fixed
 * label, and data equality compares that name.
 */
package unnamed

sealed class HeadsetType {
    abstract val name: String

    data class BluetoothHeadset(override val name: String = "Bluetooth"): HeadsetType()
    data class WiredHeadset(override val name: String = "Wired Headset"): HeadsetType()
    data class Earpiece(override val name: String = "Earpiece"): HeadsetType()
    data class Speakerphone(override val name: String = "Speakerphone"): HeadsetType()
}
