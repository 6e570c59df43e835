/*
 * Wraps the two iterators as Iterables over an SerialDescriptor; each iterator() call makes a
 * fresh iterator, so both can be walked repeatedly.
 */
package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor

/** @return an iterable over the child elements in index order */
fun SerialDescriptor.reversedElements(): Iterable<SerialDescriptor> = object: Iterable<SerialDescriptor> {
    override fun iterator() = ReversedElementIterator(this@reversedElements)
}

/** @return an iterable over the element names in index order */
fun SerialDescriptor.reversedNames(): Iterable<String> = object: Iterable<String> {
    override fun iterator() = ReversedNameIterator(this@reversedNames)
}
