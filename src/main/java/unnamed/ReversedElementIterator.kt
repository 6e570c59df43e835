/*
 * next computes count minus remaining before decrementing, so a count of 3 yields elements 0, 1,
 * 2.
 */
package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor

class ReversedElementIterator internal constructor(private val list: SerialDescriptor): Iterator<SerialDescriptor> {
    private var remaining = list.elementsCount
    override fun next() = list.getElementDescriptor(list.elementsCount - remaining--)

    override fun hasNext() = remaining > 0
}
