/*
 * Memoizes serializer lookups per class and list of type arguments. Failures are cached in the
 * Result as well as successes, so a failing computation is not repeated.
 */
package unnamed

import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlinx.serialization.KSerializer

class MemoizedCache<T>(private val compute: (KClass<Any>, List<KType>) -> KSerializer<T>) : ParametrizedCache<T> {
    private val cache = ClassValueCache<ResultCache<T>>()
    override fun get(key: KClass<Any>, types: List<KType>): Result<KSerializer<T>> {
        val holder = cache.get(toJavaClass(key))
        val entry = holder.reference.get() ?: holder.getOrSet { ResultCache<T>() }
        val keys = types.map(::TypeRefKey)
        return entry.cache.getOrPut(keys) { runCatching { compute(key, types) } }
    }
}
