/*
 * A concurrent map caching serializer lookups per type-key list, including failed results.
 */
package unnamed

import java.util.concurrent.ConcurrentHashMap

internal class ResultCache<T> {
    val cache = ConcurrentHashMap<List<TypeKey>, Result<Serializer<T>>>()
}
