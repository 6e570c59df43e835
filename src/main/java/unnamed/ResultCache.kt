/*
 * A concurrent map caching serializer lookups per type-key list, including failed results.
 */
package unnamed

import kotlinx.serialization.KSerializer

import java.util.concurrent.ConcurrentHashMap

internal class ResultCache<T> {
    val cache = ConcurrentHashMap<List<TypeRefKey>, Result<KSerializer<T>>>()
}
