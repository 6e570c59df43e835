/*
 * Map listeners over the map in the map holder, shared through MapListenerRegistry.
 */
package unnamed

class MapListenerWrapper(private val mapHolder: MapHolder)
