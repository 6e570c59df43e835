/*
 * Looks up cached placemarks for objects by first mapping each object to a property with the given
 * function; reset and clear go straight to the underlying cache.
 */
package unnamed

public class PlacemarkPropertyCache<Prop : Any, Obj : Any>(
    private val placemarkCache: PlacemarkCache<Prop>,
    private val property: Obj.() -> Prop,
) {
    public fun getPlacemark(obj: Obj): CachedPlacemark<Prop> {
        return placemarkCache.getPlacemark(property(obj))
    }

    public fun reset() {
        placemarkCache.reset()
    }

    public fun clear() {
        placemarkCache.clear()
    }
}
