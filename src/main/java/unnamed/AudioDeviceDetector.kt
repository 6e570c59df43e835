/*
 * Selects an audio device and registers listeners for HeadsetType additions and removals; both
 * calls return a Boolean outcome.
 */
package unnamed

interface AudioDeviceDetector {

    interface AudioDeviceListener {
        fun onDeviceAdded(audioDevice: HeadsetType)

        fun onDeviceRemoved(audioDevice: HeadsetType)
    }

    fun setAudioDevice(audioDevice: HeadsetType): Boolean

    fun addListener(listener: AudioDeviceListener): Boolean
}
