/*
 * Writes a value of type T as JSON text; SerializableWith names a type's serializer.
 */
package unnamed

import kotlin.reflect.KClass

interface ValueSerializer<T> {
    fun serialize(value: T): String
}

@Target(AnnotationTarget.CLASS)
annotation class SerializableWith(val with: KClass<out ValueSerializer<*>>)

object JsonNullValueSerializer : ValueSerializer<JsonNullValue> {
    override fun serialize(value: JsonNullValue) = value.content()
}
