/*
 * Wraps the two iterators as Iterables over an ElementDescriptor; each iterator() call makes a
 * fresh iterator, so both can be walked repeatedly.
 */
package unnamed

/** @return an iterable over the child elements in index order */
fun ElementDescriptor.reversedElements(): Iterable<ElementDescriptor> = object: Iterable<ElementDescriptor> {
    override fun iterator() = ReversedElementIterator(this@reversedElements)
}

/** @return an iterable over the element names in index order */
fun ElementDescriptor.reversedNames(): Iterable<String> = object: Iterable<String> {
    override fun iterator() = ReversedNameIterator(this@reversedNames)
}
