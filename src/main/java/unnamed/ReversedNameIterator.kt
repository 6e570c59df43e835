/*
 * Same counting as the element iterator: with 2 elements, next returns the names at indexes 0 then
 * 1.
 */
package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor

class ReversedNameIterator internal constructor(private val list: SerialDescriptor): Iterator<String> {
    private var remaining = list.elementsCount
    override fun next() = list.getElementName(list.elementsCount - remaining--)

    override fun hasNext() = remaining > 0
}
