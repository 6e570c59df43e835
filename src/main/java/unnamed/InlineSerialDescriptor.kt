/*
 * A descriptor for an inline type with one element, which always reports isInline. Equality
 * compares the serial name, the type parameters, and each element descriptor's serial name and
 * kind, so descriptors built from different serializers can still be equal. hashCode is the
 * parent's hash multiplied by 31.
 */
package unnamed

class InlineSerialDescriptor(
    name: String,
    generatedSerializer: GeneratedTypeSerializer<*>
) : GeneratedTypeDescriptor(name, generatedSerializer, 1) {

    override val isInline = true

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InlineSerialDescriptor) return false

        if (serialName() != other.serialName()) return false
        if (!other.isInline) return false
        if (!typeParameters().contentEquals(other.typeParameters())) return false
        if (elementsCount() != other.elementsCount()) return false
        for (index in 0 until elementsCount()) {
            if (getElementDescriptor(index).serialName() != other.getElementDescriptor(index).serialName()) return false
            if (getElementDescriptor(index).kind() != other.getElementDescriptor(index).kind()) return false
        }
        return true
    }

    override fun hashCode(): Int {
        return super.hashCode() * 31
    }
}
