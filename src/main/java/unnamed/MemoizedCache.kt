/*
 * Memoizes serializer lookups per class and list of type arguments. Failures are cached in the
 * Result as well as successes, so a failing computation is not repeated.
 */
package unnamed

import kotlin.reflect.KClass as KotlinClassRef
import kotlin.reflect.KType as TypeRef
import kotlinx.serialization.KSerializer as Serializer

class MemoizedCache<T>(private val compute: (KotlinClassRef<Any>, List<TypeRef>) -> Serializer<T>) : ParametrizedCache<T> {
    private val cache = ClassValueCache<ResultCache<T>>()
    override fun get(key: KotlinClassRef<Any>, types: List<TypeRef>): Result<Serializer<T>> {
        val holder = cache.get(toJavaClass(key))
        val entry = holder.reference.get() ?: holder.getOrSet { ResultCache<T>() }
        val keys = types.map(::TypeRefKey)
        return entry.cache.getOrPut(keys) { runCatching { compute(key, types) } }
    }
}
