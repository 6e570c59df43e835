/*
 * The serial descriptor of a list: one element kind, elements named by their index.
 */
package unnamed

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SealedSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind

@OptIn(ExperimentalSerializationApi::class, SealedSerializationApi::class)
internal abstract class ListLikeDescriptor(val elementDescriptor: SerialDescriptor) : SerialDescriptor {
    override val kind: SerialKind get() = StructureKind.LIST
    /**
     * A single element slot stands for every element, because each index shares elementDescriptor.
     */
    override val elementsCount: Int = 1

    /**
     * Names and indices are inverses: index 3 is named "3", and "3" maps back to 3. A non-numeric
     * name such as "x" throws IllegalArgumentException.
     */
    override fun getElementName(index: Int): String = index.toString()

    override fun getElementIndex(name: String): Int =
        name.toIntOrNull() ?: throw IllegalArgumentException("$name is not a valid list index")

    /**
     * Every non-negative index is accepted, not just 0, since list elements are addressed by
     * position. No element is optional, and none carries annotations.
     */
    override fun isElementOptional(index: Int): Boolean {
        require(index >= 0) { "Illegal index $index, $serialName expects only non-negative indices" }
        return false
    }

    override fun getElementAnnotations(index: Int): List<Annotation> {
        require(index >= 0) { "Illegal index $index, $serialName expects only non-negative indices" }
        return emptyList()
    }

    /**
     * Every valid index returns the same descriptor, so a list of any length is described by one
     * element descriptor.
     */
    override fun getElementDescriptor(index: Int): SerialDescriptor {
        require(index >= 0) { "Illegal index $index, $serialName expects only non-negative indices" }
        return elementDescriptor
    }

    override fun toString(): String = "$serialName($elementDescriptor)"
}
