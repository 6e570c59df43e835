/*
 * An audio device, as AudioDeviceFactory creates it.
 */
package unnamed

interface AudioDevice
