/*
 * Chooses how a type's serializer is produced. The lazy variant calls its function with the
 * type-argument serializers on every request. The constant variant always returns one fixed
 * serializer and ignores the arguments.
 */
package unnamed

sealed class SerializerFactory {
    abstract fun createSerializer(typeArgumentsSerializers: List<ValueSerializer<*>>): ValueSerializer<*>?

    class LazySerializerFactory protected constructor(
        val factory: (List<ValueSerializer<*>>) -> ValueSerializer<*>
    ) : SerializerFactory() {

        override fun createSerializer(typeArgumentsSerializers: List<ValueSerializer<*>>): ValueSerializer<*> {
            return factory(typeArgumentsSerializers)
        }
    }

    class ConstantSerializerFactory protected constructor(
        val serializer: ValueSerializer<*>
    ) : SerializerFactory() {

        override fun createSerializer(typeArgumentsSerializers: List<ValueSerializer<*>>): ValueSerializer<*>? {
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
