/*
 * Chooses how a type's serializer is produced. The lazy variant calls its function with the
 * type-argument serializers on every request. The constant variant always returns one fixed
 * serializer and ignores the arguments.
 */
package unnamed

import kotlinx.serialization.KSerializer

sealed class SerializerFactory {
    abstract fun createSerializer(typeArgumentsSerializers: List<KSerializer<*>>): KSerializer<*>?

    class LazySerializerFactory protected constructor(
        val factory: (List<KSerializer<*>>) -> KSerializer<*>
    ) : SerializerFactory() {

        override fun createSerializer(typeArgumentsSerializers: List<KSerializer<*>>): KSerializer<*> {
            return factory(typeArgumentsSerializers)
        }
    }

    class ConstantSerializerFactory protected constructor(
        val serializer: KSerializer<*>
    ) : SerializerFactory() {

        override fun createSerializer(typeArgumentsSerializers: List<KSerializer<*>>): KSerializer<*>? {
            return serializer
        }

        /**
         * Constant factories are equal when their serializers are, and hashCode follows the
         * serializer to match. The lazy variant keeps identity equality.
         */
        override fun equals(other: Any?): Boolean {
            return other is ConstantSerializerFactory && other.serializer == serializer
        }

        override fun hashCode(): Int {
            return serializer.hashCode()
        }
    }
}
