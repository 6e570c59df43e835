/*
 * next computes count minus remaining before decrementing, so a count of 3 yields elements 0, 1,
 * 2.
 */
package unnamed

class ReversedElementIterator internal constructor(private val list: ElementDescriptor): Iterator<ElementDescriptor> {
    private var remaining = list.elementsCount()
    override fun next() = list.elementAt(list.elementsCount() - remaining--)

    override fun hasNext() = remaining > 0
}
