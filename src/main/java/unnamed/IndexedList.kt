/*
 * A list base whose subclasses supply count and getElement. size always delegates to count and
 * cannot be overridden.
 */
package unnamed

import java.util.AbstractList

abstract class IndexedList<E> protected constructor() : AbstractList<E>(), List<E> {
    final override val size: Int
        get() = count()

    abstract fun count(): Int
    abstract fun getElement(index: Int): E

    final override fun get(index: Int): E {
        return getElement(index)
    }
}
