/*
 * Probes once, at file initialization, whether java.lang.ClassValue exists. It then returns
 * ClassValue-based caches when it does and fallback caches otherwise, for both plain and
 * type-argument lookups.
 */
package unnamed

import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlinx.serialization.KSerializer
import unnamed.ParametrizedCache as ParametrizedClassCache

// Decides which cache implementation to use on the current platform
private val hasClassValue = try {
    Class.forName("java.lang.ClassValue")
    true
} catch (e: Throwable) {
    false
}

fun <T : Any> createCache(factory: (KClass<*>) -> KSerializer<T>): ClassCache<T> =
    if (hasClassValue) {
        ClassValueCache(factory)
    } else {
        FallbackClassCache(factory)
    }

fun <T : Any> createCacheWithParams(
    factory: (KClass<Any>, List<KType>) -> KSerializer<T>
): ParametrizedClassCache<T> =
    if (hasClassValue) {
        MemoizedCache<T>(factory)
    } else {
        FallbackParametrizedCache(factory)
    }
