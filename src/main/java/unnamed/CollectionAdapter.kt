/*
 * Supplies iteration and size for any Collection type and leaves the remaining base behavior to
 * subclasses.
 */
package unnamed

abstract class CollectionAdapter<E, C : Collection<E>, B>(
    element: ElementAdapter<E>
) : CollectionBase<E, C, B>(element) {

    override fun C.iterate(): Iterator<E> = iterator()

    override fun C.sizeOf(): Int = size
}
