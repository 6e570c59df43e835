/*
 * The serializer cache's key for one type argument: two keys are equal when their types have the
 * same classifier, arguments and nullability, whatever else the KType instances carry.
 */
package unnamed

import kotlin.reflect.KType

class TypeRefKey(private val type: KType) {
    override fun equals(other: Any?) = other is TypeRefKey && type.classifier == other.type.classifier &&
        type.arguments == other.type.arguments && type.isMarkedNullable == other.type.isMarkedNullable

    override fun hashCode() = (type.classifier.hashCode() * 31 + type.arguments.hashCode()) * 31 + type.isMarkedNullable.hashCode()
}
