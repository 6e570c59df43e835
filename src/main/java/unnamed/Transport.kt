/*
 * The transport that an AudioDeviceFactory builds an audio device for.
 */
package unnamed

interface Transport
