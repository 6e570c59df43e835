/*
 * Holds the getter that finds the guidance camera for "directions" or a transport Type name.
 */
package unnamed

class GuidanceCameraGetterHolder : ChannelHandler<GuidanceCameraGetter>()
