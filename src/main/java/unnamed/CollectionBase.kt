/*
 * Base of an adapter for collections C of E, built through B.
 */
package unnamed

abstract class CollectionBase<E, C, B>(val element: ElementAdapter<E>) {
    abstract fun C.iterate(): Iterator<E>

    abstract fun C.sizeOf(): Int
}
