/*
 * Same counting as the element iterator: with 2 elements, next returns the names at indexes 0 then
 * 1.
 */
package unnamed

class ReversedNameIterator internal constructor(private val list: ElementDescriptor): Iterator<String> {
    private var remaining = list.elementsCount()
    override fun next() = list.elementName(list.elementsCount() - remaining--)

    override fun hasNext() = remaining > 0
}
