// Stand-ins for kotlinx.serialization's serializer caches (internal in its jar) under the maker's
// names: ClassValueCache keeps, per class, a softly held value (no arguments) or the serializer
// its factory makes; the fallbacks keep them in concurrent maps where ClassValue is missing.
package unnamed

import java.lang.ref.SoftReference
import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlinx.serialization.KSerializer

interface ClassCache<T> {
    fun get(key: KClass<Any>): KSerializer<T>
}

interface ParametrizedCache<T> {
    fun get(key: KClass<Any>, types: List<KType>): Result<KSerializer<T>>
}

fun toJavaClass(key: KClass<*>): Class<*> = key.java

class ClassValueCache<T>(private val factory: ((KClass<*>) -> KSerializer<T>)? = null) : ClassCache<T> {
    class Entry<V> {
        @Volatile var reference = SoftReference<V?>(null)

        @Synchronized fun getOrSet(make: () -> V): V =
            reference.get() ?: make().also { reference = SoftReference(it) }
    }

    private val values = object : ClassValue<Entry<T>>() {
        override fun computeValue(type: Class<*>) = Entry<T>()
    }
    private val serializers = object : ClassValue<Entry<KSerializer<T>>>() {
        override fun computeValue(type: Class<*>) = Entry<KSerializer<T>>()
    }

    fun get(type: Class<*>): Entry<T> = values.get(type)

    override fun get(key: KClass<Any>): KSerializer<T> = serializers.get(key.java).getOrSet { factory!!(key) }
}

class FallbackClassCache<T>(private val factory: (KClass<*>) -> KSerializer<T>) : ClassCache<T> {
    private val serializers = ConcurrentHashMap<Class<*>, KSerializer<T>>()

    override fun get(key: KClass<Any>): KSerializer<T> = serializers.getOrPut(key.java) { factory(key) }
}

class FallbackParametrizedCache<T>(private val factory: (KClass<Any>, List<KType>) -> KSerializer<T>) : ParametrizedCache<T> {
    private val results = ConcurrentHashMap<Pair<Class<*>, List<KType>>, Result<KSerializer<T>>>()

    override fun get(key: KClass<Any>, types: List<KType>): Result<KSerializer<T>> =
        results.getOrPut(key.java to types) { runCatching { factory(key, types) } }
}
