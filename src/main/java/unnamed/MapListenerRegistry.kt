/*
 * Holds the map listener wrapper that map handlers share.
 */
package unnamed

class MapListenerRegistry : ChannelHandler<MapListenerWrapper>()
