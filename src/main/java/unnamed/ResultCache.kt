/*
 * A concurrent map caching serializer lookups per type-key list, including failed results.
 */
package unnamed

import kotlin.reflect.KType
import kotlinx.serialization.KSerializer

import java.util.concurrent.ConcurrentHashMap

internal class ResultCache<T> {
    val cache = ConcurrentHashMap<List<KType>, Result<KSerializer<T>>>()
}
